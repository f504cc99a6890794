package elnovia.ui.examples

import androidx.compose.animation.core.CubicBezierEasing
import elnovia.StateCell

/** Makes the chosen easing the one the dropdown's cell holds. */
internal object EasingDropdownItemClick : (StateCell<Pair<String, CubicBezierEasing>>, Pair<String, CubicBezierEasing>) -> Unit {
  override fun invoke(state: StateCell<Pair<String, CubicBezierEasing>>, easing: Pair<String, CubicBezierEasing>) = state.write(easing)
}
