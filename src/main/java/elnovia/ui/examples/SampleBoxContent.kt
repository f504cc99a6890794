/*
 * Draws a sample string with a font built from separately supplied values, each replacing the
 * matching field of a copy of the base TextSpec. The italic flag is read from the shared cell on
 * each invocation, so it follows later writes to that cell. Every other value is fixed when the
 * object is constructed.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.TextUnit
import fleet.compose.foundation.text.FontSpec
import fleet.compose.theme.components.UiText
import fleet.compose.theme.text.TextSpec
import elnovia.StateCell
import elnovia.ElnoviaContext

internal class SampleBoxContent(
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
) : (BoxScope) -> Unit {

    /**
     * The scope must also be an ElnoviaContext or the cast fails. The font variation sets only the
     * "opsz" axis, to opticalSize. The raw baselineShift float becomes the multiplier of a
     * BaselineShift.
     */
    override fun invoke(boxScope: BoxScope) {
        (boxScope as ElnoviaContext).UiText(
            sample,
            textSpec = textSpec.copy(
                fontSpec = FontSpec(
                    name = fontFamily,
                    size = fontSize,
                    weight = weight,
                    italic = italicState.read(),
                    fontVariation = FontVariation.Settings(
                        FontVariation.Setting(
                            "opsz",
                            opticalSize
                        )
                    )
                ),
                lineHeight = lineHeight,
                letterSpacing = letterSpacing,
                wordSpacing = wordSpacing,
                baselineShift = BaselineShift(baselineShift)
            )
        )
    }
}
