/*
 * Lays out five coloured boxes in one full-size row, with logPointerInput as each box's first
 * modifier so that it wraps the whole box, background and padding included. Cyan and Red are half
 * transparent so their overlap stays visible.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext

object ComposePointerInputModifiersExample12 {
    operator fun invoke(example: ElnoviaContext) {
        example.Column {
            this.Row(
                Modifier
                    .fillMaxSize()
            ) {
                this.Box(
                    Modifier
                        .logPointerInput("Green")
                        .background(Color.Green)
                        .size(50.dp),
                )
                // Padding of 30 dp on each side of empty content makes this box 60 dp square;
                // propagateMinConstraints passes the box's incoming minimum size on to its
                // content.
                this.Box(
                    Modifier
                        .logPointerInput("Blue")
                        .background(Color.Blue)
                        .padding(30.dp),
                    propagateMinConstraints = true
                ) {
                }
                // Same 60 dp layout as Blue, but logPointerInput is given isDraw = true.
                this.Box(
                    Modifier
                        .logPointerInput("Magenta", isDraw = true)
                        .background(Color.Magenta)
                        .padding(30.dp),
                ) {
                }
                // The Red box after this one keeps its own 60 dp slot but is moved 75 dp left and
                // 25 dp down, so it spans -75 to -15 dp from that slot, covering Cyan's left 35 dp
                // and Magenta's right 25 dp.
                this.Box(
                    Modifier
                        .logPointerInput("Cyan")
                        .background(Color.Cyan.applyAlpha(alpha = 0.5f))
                        .size(50.dp),
                )
                // Shifted so that it overlaps its neighbours
                this.Box(
                    Modifier
                        .offset(x = (-75).dp, y = 25.dp)
                        .logPointerInput("Red")
                        .background(Color.Red.applyAlpha(alpha = 0.5f))
                        .padding(30.dp),
                ) {
                }
            }
        }
    }
}
