/*
 * Wraps the sample text in a Box that may carry a hairline black outline. All text parameters pass
 * unchanged to SampleBoxContent, which does the drawing.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import fleet.compose.theme.text.TextSpec
import elnovia.ElnoviaContext
import elnovia.StateCell

internal class SampleContent(
    private val showBoundingBox: Boolean,
    private val sample: String,
    private val textSpec: TextSpec,
    private val fontFamily: String,
    private val fontSize: TextUnit,
    private val weight: Int,
    private val italicState: StateCell<Boolean>,
    private val opticalSize: Float,
    private val lineHeight: Float?,
    private val letterSpacing: TextUnit,
    private val wordSpacing: TextUnit,
    private val baselineShift: Float
) : (ElnoviaContext) -> Unit {

    /**
     * A new SampleBoxContent is built on each invocation, and it reads the italic cell only when
     * it is itself invoked.
     */
    override fun invoke(context: ElnoviaContext) {
        context.Box(
            modifier = if (showBoundingBox) {
                // Dp.Hairline draws the outline one pixel wide at any density, tracing the box
                // bounds.
                Modifier.border(
                    width = Dp.Hairline,
                    Color.Black
                )
            } else {
                // When the flag is off, the plain Modifier leaves the box undecorated.
                Modifier
            },
            content = SampleBoxContent(
                sample,
                textSpec,
                fontFamily,
                fontSize,
                weight,
                italicState,
                opticalSize,
                lineHeight,
                letterSpacing,
                wordSpacing,
                baselineShift
            )
        )
    }
}
