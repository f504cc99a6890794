/*
 * Builds an animation column whose label and button text both come from one Boolean StateCell,
 * then a row drawn by AnimationBoxRow. Clicking the button flips the flag, so both texts swap
 * together.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.Button
import fleet.compose.theme.components.UiText

import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class AnimationColumnContent(
  private val flag: StateCell<Boolean>,
  private val width: State<Dp>,
  private val color: State<Color>,
) : (ColumnScope) -> Unit {
  override fun invoke(scope: ColumnScope) {
    (scope as ElnoviaContext).apply {
      RTenterScope(74)
      // When the flag is true, the label reads "Box is on the left". When it is false, it reads
      // "right".
      UiText("Box is on the ${if (flag.read()) "left" else "right"}")
      RTexitScope()
      RTenterScope(75)
      Spacer(Modifier.height(8.dp))
      RTexitScope()
      RTenterScope(76)
      // The button always names the side opposite the label. A click writes the negated current
      // value, so true becomes false.
      Button(text = "Move to ${if (flag.read()) "right" else "left"}", onClick = RTclosure(arrayOf<Any?>(flag)) { flag.write(!flag.read()) })
      RTexitScope()
      RTenterScope(77)
      Spacer(Modifier.height(20.dp))
      RTexitScope()
      RTenterScope(80)
      // width and color are passed unchanged both to RTclosure's array and to AnimationBoxRow,
      // which reads them when it lays out the row.
      Row(content = RTclosure(arrayOf<Any?>(width, color), AnimationBoxRow(width, color)))
      RTexitScope()
    }
  }
}
