/*
 * Declares a private data class of two Ints with a composable extension on ElnoviaContext that
 * shows them as "X:" and "Y:" lines on a rounded cyan label.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

private data class Item(val x: Int, val y: Int) {
  @Composable
  fun ElnoviaContext.render() {
    val text = "X: $x\nY: $y"
    // Clip comes before background so the fill keeps the rounded corners; padding comes last to
    // inset the text.
    BasicText(
      text,
      Modifier
        .clip(RoundedCornerShape(24.dp))
        .background(Color.Cyan)
        .padding(12.dp),
      color = { Color.Black }
    )
  }
}
