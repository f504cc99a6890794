/*
 * Draws one Button from the seven invoked values, passing each through unchanged with a bare
 * Modifier.
 */
package elnovia.ui.examples

import androidx.compose.ui.Modifier
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.IconSide
import elnovia.ElnoviaContext

object ButtonCombination : (ElnoviaContext, String, ThemeKey<String>?, IconSide, String?, Boolean, Boolean) -> Unit {
  override fun invoke(context: ElnoviaContext, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide,
                      hintText: String?, enabled: Boolean, isLoading: Boolean) {
    context.apply {
      Button(Modifier, text, iconKey, iconSide, hintText, enabled, isLoading) {
        // Here this is the lambda's own receiver if Button supplies one, and otherwise the context
        // that apply binds.
        ButtonContent.invoke(this)
      }
    }
  }
}
