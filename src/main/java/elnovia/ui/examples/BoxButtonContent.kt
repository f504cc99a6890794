/*
 * Renders one labeled button in the given context; its click handler does nothing.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.Button
import elnovia.ElnoviaContext

internal object BoxButtonContent : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      Button(text = "Button!") { }
    }
  }
}
