/*
 * Draws one label: the index, then the height's string form in parentheses, so each row shows its
 * assigned height.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.Dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

internal class RenderTextWithHeight(val index: Int, val height: Dp) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    context.UiText("$index (${height})")
  }
}
