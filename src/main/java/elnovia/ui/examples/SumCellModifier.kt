package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
  override fun invoke(withModifier: ElnoviaContext) {
    RTenterScope(withModifier, 1282)
    val modifier1 = Modifier
    val regular = Thickness.regular
    // The theme lookup gets its own nested scope, closed before the colour is used.
    RTenterScope(withModifier, 1278)
    val theme = withModifier.getTheme()
    RTexitScope(withModifier)
    // The cast assumes textPrimary maps to a Color. Any other type throws ClassCastException.
    val color = theme[ThemeKeys.textPrimary] as Color
    // Regular thickness, primary text colour, 8 dp rounded corners.
    val border = modifier1.border(regular, color, RoundedCornerShape(8.dp))
    // Both constructor values go into the array, the same ones SumCellCount receives.
    val os = arrayOf<Any?>(reevalCount, sumThunk)
    withModifier.withModifier(border, RTclosure(os, SumCellCount(reevalCount, sumThunk)))
    val unit = Unit
    RTexitScope(withModifier)
  }
}
