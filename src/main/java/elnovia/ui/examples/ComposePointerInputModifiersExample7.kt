/*
 * Draws a magenta circle the same size as a fixed 70 by 110 dp box, once that box has been
 * measured. The box's pixel size goes into remembered state from onSizeChanged. So the first pass
 * draws no canvas, and the state write causes a recomposition that sizes the canvas in dp. The
 * canvas is the Box's first child, so it is drawn beneath the measured box, which holds a cyan
 * circle at half its size.
 */
package elnovia.ui.examples

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

object ComposePointerInputModifiersExample7 : (ElnoviaContext) -> Unit {
    override fun invoke(example: ElnoviaContext) {
        with(example) {
            Column {
                Content(this)
            }
        }
    }

    // Draws a circle matching the measured size of the inner box.
    private fun Content(column: ColumnScope) {
        // Assumes the column scope is also a ElnoviaContext; any other scope fails here with
        // ClassCastException.
        with(column as ElnoviaContext) {
            var size: IntSize? by remember { mutableStateOf<IntSize?>(null) }
            // Copied to a local so the null check below smart-casts it to IntSize.
            val measured = size

            Box {
                if (measured != null) {
                    // Width and height are pixels; at density 2 a 140x220 px measurement becomes
                    // 70x110 dp, matching the box.
                    val (width, height) = measured
                    Canvas(
                        modifier =
                            Modifier.size(with(getCurrent(LocalDensity)) {
                                DpSize(width.toDp(), height.toDp())
                            })
                    ) {
                        drawCircle(Color.Magenta)
                    }
                }

                Box(
                    modifier = Modifier.size(70.dp, 110.dp)
                        .onSizeChanged { newSize ->
                            size = newSize
                        }
                ) {
                    // Half of 70 by 110 dp gives a 35 by 55 dp cyan circle.
                    Box(modifier = Modifier.fillMaxSize(0.5f).background(Color.Cyan, CircleShape))
                }
            }
        }
    }
}
