/*
 * Shows a dropdown of named cubic easings by passing the list and the shared state cell to
 * Dropdown, with EasingDropdownItemClick as the selection handler.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.CubicBezierEasing
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.components.Dropdown

internal class EasingDropdownContent(
  private val cubicEasings: List<Pair<String, CubicBezierEasing>>,
  private val easingState: StateCell<Pair<String, CubicBezierEasing>>,
) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    context.Dropdown(
      cubicEasings,
      easingState,
      onSelected = EasingDropdownItemClick,
    )
  }
}
