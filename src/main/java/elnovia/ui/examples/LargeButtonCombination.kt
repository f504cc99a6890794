/*
 * Draws one LargeButton from the seven invoked values, passing each through unchanged with a bare
 * Modifier.
 */
package elnovia.ui.examples

import androidx.compose.ui.Modifier
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.IconSide
import fleet.compose.theme.components.LargeButton
import elnovia.ElnoviaContext

object LargeButtonCombination : (ElnoviaContext, String, ThemeKey<String>?, IconSide, String?, Boolean, Boolean) -> Unit {
  override fun invoke(context: ElnoviaContext, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide,
                      hintText: String?, enabled: Boolean, isLoading: Boolean) {
    context.apply {
      LargeButton(Modifier, text, iconKey, iconSide, hintText, enabled, isLoading) {
        // Here this resolves to the lambda's receiver if LargeButton supplies one, and otherwise
        // to the context that apply binds.
        LargeButtonContent.invoke(this)
      }
    }
  }
}
