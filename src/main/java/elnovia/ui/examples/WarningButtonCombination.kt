/*
 * Renders one WarningButton from the caller's settings inside a scope on the given context. As a
 * Function7 object, it is passed to ButtonCombinations as the middle renderer.
 */
package elnovia.ui.examples

import androidx.compose.ui.Modifier
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.IconSide
import fleet.compose.theme.components.WarningButton
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

object WarningButtonCombination : Function7<ElnoviaContext, String, ThemeKey<String>?, IconSide, String?, Boolean, Boolean, Unit> {
  override fun invoke(
    example: ElnoviaContext,
    buttonText: String,
    iconKey: ThemeKey<String>?,
    iconSide: IconSide,
    hintText: String?,
    isEnabled: Boolean,
    isLoading: Boolean
  ) {
    // Paired with RTexitScope below, so the button call must stay between the two.
    RTenterScope(example, 0xa1)
    // Modifier is the empty companion modifier, and the trailing lambda has no body, so invoking
    // it does nothing.
    example.WarningButton(
      Modifier,
      buttonText,
      iconKey,
      iconSide,
      hintText,
      isEnabled,
      isLoading,
    ) {
    }
    RTexitScope(example)
  }
}
