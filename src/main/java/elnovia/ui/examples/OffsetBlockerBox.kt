/*
 * Draws a 50 dp red square at a position read from shared offset state, with mouseBlocker added to
 * its modifier. Being a function of BoxScope, it can serve as box content; callers move the square
 * by writing a new Offset to offsetState.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import elnovia.ui.components.mouseBlocker
import elnovia.ElnoviaContext

internal class OffsetBlockerBox(val offsetState: MutableState<Offset?>) : (BoxScope) -> Unit {
    override fun invoke(boxScope: BoxScope) {
        val notNullOffset = offsetState.value
        // Nothing is drawn until an offset has been set
        if (notNullOffset != null) {
            (boxScope as ElnoviaContext).Box(
                modifier = Modifier.offset { IntOffset(notNullOffset.x.roundToInt(), notNullOffset.y.roundToInt()) }
                    .background(Color.Red).size(50.dp).mouseBlocker()
            )
        }
    }
}
