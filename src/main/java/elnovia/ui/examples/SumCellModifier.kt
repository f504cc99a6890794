/*
 * Draws a rounded border around the counted sum display. It builds a border modifier from the
 * regular thickness, the theme's primary text color and an 8dp rounded shape, then applies it with
 * withModifier around SumCellCount.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.runtime.ComposeCell
import fleet.compose.theme.getTheme
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.ThemeKeys
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.withModifier

internal class SumCellModifier(
  private val reevalCount: StateCell<Int>,
  private val sumThunk: ComposeCell<Int>,
) :
  Function1<ElnoviaContext, Unit> {
  override fun invoke(context: ElnoviaContext) {
    RTenterScope(context, 1282)
    val regular = Thickness.regular
    // The theme lookup gets its own nested scope, which is closed before the color is read, so it
    // stays inside the outer scope.
    RTenterScope(context, 1278)
    val theme = context.getTheme()
    RTexitScope(context)
    val color = theme[ThemeKeys.textPrimary]
    val border = Modifier.border(regular, color, RoundedCornerShape(8.dp))
    // Both captured values are listed in the closure array, the same two that SumCellCount
    // receives.
    context.withModifier(border, RTclosure(arrayOf<Any?>(reevalCount, sumThunk), SumCellCount(reevalCount, sumThunk)))
    RTexitScope(context)
  }
}
