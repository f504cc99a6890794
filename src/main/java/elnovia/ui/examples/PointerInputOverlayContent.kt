/*
 * Draws a 50 dp square in the overlay that the user can drag. The square's position comes from the
 * shared offsetState, and each drag gesture adds its delta to that state. Enter and exit scope
 * calls bracket the whole emission.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.layout.OverlayScope

internal class PointerInputOverlayContent(private val offsetState: MutableState<Offset>) :
    (OverlayScope) -> Unit {

    public override operator fun invoke(overlay: OverlayScope) {
        RTenterScope(overlay, 665)
        // Each axis is rounded to the nearest whole pixel. For example, Offset(12.6, -3.4) becomes
        // IntOffset(13, -3).
        val offsetToIntOffset: Density.() -> IntOffset = {
            IntOffset(
                offsetState.value.x.roundToInt(),
                offsetState.value.y.roundToInt()
            )
        }
        // Green is applied before the offset and red after pointerInput. The offset is read
        // through the lambda, so it reflects the state's value at the time the lambda runs.
        val modifier = overlay.alignInAnchor(
            Modifier.background(Color.Green).offset(
                RTclosure(emptyArray(), offsetToIntOffset)
            ),
            Alignment.TopStart
        ).pointerInput(Unit) {
            // Each delta is added to the current offset, so the movement accumulates. Key Unit
            // means the gesture handler is not restarted for a changed key.
            detectDragGestures { _, dragAmount ->
                offsetState.value = offsetState.value + dragAmount
            }
        }.background(Color.Red)
        overlay.Spacer(modifier.size(50.dp))
        RTexitScope(overlay)
    }
}
