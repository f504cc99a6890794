/*
 * Builds a row that shifts a press-and-hold Button sideways with a spacer, and stores the button's
 * press state in a shared StateCell.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.Button
import fleet.compose.theme.components.ButtonStyle

import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class AnimationButtonRow(
  private val horizontalPadding: State<Dp>,
  private val style: ButtonStyle,
  private val isPressed: StateCell<Boolean>,
) : (RowScope) -> Unit {
  override fun invoke(scope: RowScope) {
    (scope as ElnoviaContext).apply {
      RTenterScope(88)
      // The spacer shrinks as the padding grows, so spacer plus padding stays at 200.dp. For
      // example, a padding of 40.dp gives a 160.dp spacer.
      Spacer(Modifier.width((200.dp - horizontalPadding.value)))
      RTexitScope()
      RTenterScope(89)
      // Each value onPress delivers is written into isPressed, which is also listed in the array
      // passed to RTclosure.
      Button(text = "Press and hold", style = style, onPress = RTclosure(arrayOf<Any?>(isPressed)) { isPressed.write(it) })
      RTexitScope()
    }
  }
}
