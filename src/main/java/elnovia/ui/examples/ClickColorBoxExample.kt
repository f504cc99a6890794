/*
 * Shows a 100 dp square inside a column that switches between black and red on each click. The
 * click handler reads the color through readColor and writes the other color through writeColor.
 * Because background also reads that state, each write causes a redraw with the new color.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.onClick
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import elnovia.ElnoviaContext

object ClickColorBoxExample : ElnoviaComposable {
    override fun ElnoviaContext.emit() {
        Column {
            // remember keeps the same state object across recompositions; without it, every
            // recomposition would reset the color to black.
            val colorState = remember { mutableStateOf(Color.Black) }
            Box(Modifier
                    .onClick(onClick = {
                        // Toggle the box color on each click
                        writeColor(colorState, if (readColor(colorState) == Color.Black) Color.Red else Color.Black)
                    })
                    .background(readColor(colorState))
                    .size(100.dp)
            )
        }
    }

    private fun readColor(colorState: State<Color>) = colorState.value

    private fun writeColor(colorState: MutableState<Color>, newColor: Color) {
        colorState.value = newColor
    }
}
