/*
 * Renders one fixed label in the theme's semi-bold default text style as a demo example.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.UiText
import fleet.compose.theme.keys.TextStyleKeys
import elnovia.ElnoviaContext

object BoldTextExample : ExampleForDemo {

  override fun ElnoviaContext.example() {
    UiText("Bold text", style = TextStyleKeys.defaultSemiBold)
  }
}
