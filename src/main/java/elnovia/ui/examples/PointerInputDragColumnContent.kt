/*
 * Builds a light-gray square whose drag gestures move a shared offset. One remembered offset state
 * goes both to the pointer-input handler, which adds each drag delta to it, and to the box
 * content, which reads it. Because both hold the same state object, the content sees every update
 * the handler makes.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// A 500.dp Box with `pointerInput(PointerInputDragBlock)` et `ComposePointerInputModifiersBoxContent`
// partageant un `MutableState<Offset>`.

context(_: ElnoviaContext)
public fun PointerInputDragColumnContent(scope: ColumnScope) = with(contextOf<ElnoviaContext>()) {
    // remember keeps this state across recompositions, so the offset is not reset to zero on each
    // redraw.
    val offsetState = remember { mutableStateOf(Offset.Zero) }

    // With key Unit the pointer-input block is never restarted on recomposition. It keeps working
    // because it holds the same remembered state.
    Box(
        modifier = Modifier.size(500.dp)
            .background(Color.LightGray)
            .pointerInput(Unit, PointerInputDragBlock(offsetState)),
    ) {
        ComposePointerInputModifiersBoxContent(offsetState)(this)
    }
}

/**
 * Adds each drag's movement to the offset, so the offset follows the pointer while it drags.
 */
internal class PointerInputDragBlock(private val offsetState: MutableState<Offset>) : PointerInputEventHandler {
    /**
     * Each drag callback consumes its change so other pointer handlers see the movement as already
     * handled.
     */
    override suspend fun PointerInputScope.invoke() = detectDragGestures { change, dragAmount ->
        change.consume()
        // For example, an offset of (10, 0) plus a drag amount of (5, -2) becomes (15, -2).
        offsetState.value += dragAmount
    }
}
