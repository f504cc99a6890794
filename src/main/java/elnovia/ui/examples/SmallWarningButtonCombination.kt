/*
 * Renders one SmallWarningButton from the caller's settings inside a scope on the given context.
 * As a Function7 object, it is passed to ButtonCombinations as the third renderer.
 */
package elnovia.ui.examples

import androidx.compose.ui.Modifier
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.IconSide
import fleet.compose.theme.components.SmallWarningButton
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

object SmallWarningButtonCombination : Function7<ElnoviaContext, String, ThemeKey<String>?, IconSide, String?, Boolean, Boolean, Unit> {
  override fun invoke(
    example: ElnoviaContext,
    buttonText: String,
    iconKey: ThemeKey<String>?,
    iconSide: IconSide,
    hintText: String?,
    isEnabled: Boolean,
    isLoading: Boolean
  ) {
    // Opened before the button and closed by RTexitScope after it, so the pair must bracket the
    // call.
    RTenterScope(example, 0xa2)
    // Modifier is the empty companion modifier, and the trailing lambda has no body, so invoking
    // it does nothing.
    example.SmallWarningButton(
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
