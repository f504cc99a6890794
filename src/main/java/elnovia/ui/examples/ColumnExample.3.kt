package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import elnovia.ElnoviaContext
import elnovia.ui.layout.MainOverlayHost
import elnovia.ui.layout.overlay

/**
 * Renders a column whose box puts a 50 dp red square into the main overlay host.
 */
object ColumnExample : (ElnoviaContext) -> Unit {
    override fun invoke(c: ElnoviaContext) {
        c.Column {
            // Remembered inside the column so it survives recomposition; it starts at zero,
            // placing the square at the host origin.
            var offset by remember { mutableStateOf(Offset.Zero) }
            Box(
                // The overlay draws into the main overlay host at the remembered offset
                modifier = Modifier.overlay(host = MainOverlayHost) {
                    // The offset is read inside the offset lambda, so the square follows changes
                    // to it at placement time.
                    Box(
                        modifier = Modifier.offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
                            .size(50.dp).background(Color.Red)
                    )
                }
            ) {
            }
        }
    }
}
