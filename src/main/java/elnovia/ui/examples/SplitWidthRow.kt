/*
 * Renders a row with two buttons separated by a 16 dp spacer, one for shrinking and one for
 * growing the preferred width. The step is a plain Dp fixed at construction, while the width lives
 * in a shared StateCell. Both handlers therefore receive the same cell that sizes the split box.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class SplitWidthRow(private val difference: Dp, private val preferredWidth: StateCell<Dp>) : Function1<RowScope, Unit> {
   override fun invoke(scope: RowScope) {
      // Assumes the row scope passed in is also a ElnoviaContext; any other scope fails this cast.
      val context = scope as ElnoviaContext
      RTenterScope(context, 1651)
      context.Button(
         text = "width - $difference",
         onClick = RTclosure(arrayOf(preferredWidth, difference), SplitWidthMinus(preferredWidth, difference))
      )
      RTexitScope(context)
      RTenterScope(context, 1652)
      context.Spacer(
         modifier = Modifier.width(width = 16.dp)
      )
      RTexitScope(context)
      RTenterScope(context, 1653)
      context.Button(
         text = "width + $difference",
         onClick = RTclosure(arrayOf(preferredWidth, difference), SplitWidthPlus(preferredWidth, difference))
      )
      RTexitScope(context)
   }
}
