/*
 * Draws a 50 dp red square in an overlay, placed at the anchor bounds' top-left corner plus the
 * shared offset rounded to whole pixels.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import elnovia.ui.layout.OverlayScope

class ComposePointerInputModifiersOverlay(private val offset: MutableState<Offset>) {
    operator fun invoke(overlay: OverlayScope) {
        // The offset is read inside the position lambda, so each evaluation uses its current
        // value; each axis is rounded before adding, so (12.6, -3.4) becomes IntOffset(13, -3).
        overlay.Spacer(
            // Placed at the anchor's top-left corner, moved by the current offset
            modifier = overlay.align(Modifier) { _, _, _ ->
                overlay.anchorBounds.topLeft + IntOffset(
                    offset.value.x.roundToInt(),
                    offset.value.y.roundToInt()
                )
            }.background(Color.Red).size(50.dp),
        )
    }
}
