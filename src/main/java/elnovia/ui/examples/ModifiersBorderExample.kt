/*
 * Draws one box whose modifier chain nests two borders around a red 100dp square, showing how each
 * step in a Compose modifier chain wraps the steps after it.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.layout.outset
import elnovia.ElnoviaContext

internal object ModifiersBorderExample : (ElnoviaContext) -> Unit {

  override operator fun invoke(context: ElnoviaContext) {
    // Padding sits between the two borders, so the blue border is drawn 5dp outside the green one,
    // and outset then applies to the red 100dp square that follows it.
    context.Box(
      Modifier
        .border(1.dp, Color.Blue)
        .padding(5.dp)
        .border(1.dp, Color.Green)
        .outset(5.dp)
        .background(Color.Red)
        .size(100.dp)
    )
  }
}
