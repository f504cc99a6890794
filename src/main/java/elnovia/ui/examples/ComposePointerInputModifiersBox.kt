/*
 * Turns pointer drags into a shared offset: a 500 dp light-grey box adds each pointer's movement
 * since the previous event to a MutableState<Offset>, which ComposePointerInputModifiersOverlay
 * can read to place its square.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

class ComposePointerInputModifiersBox(private val offset: MutableState<Offset>) {
    /**
     * The BoxScope passed in must actually be an ElnoviaContext, or the cast throws
     * ClassCastException.
     */
    operator fun invoke(box: BoxScope) = with(box as ElnoviaContext) {
        Box(
            Modifier.size(500.dp)
                .background(Color.LightGray)
                .pointerInput(Unit) {
                    // Moves the offset along with the pointer
                    awaitPointerEventScope {
                        // The loop ends only when the pointerInput coroutine is cancelled; because
                        // the key is Unit, recomposition does not restart it.
                        while (true) {
                            val event = awaitPointerEvent()
                            event.changes.forEach { change ->
                                offset.value += change.positionChange()
                                // Consuming each change marks it as handled for any other pointer
                                // handler that sees the same event.
                                change.consume()
                            }
                        }
                    }
                }
        )
    }
}
