/*
 * Renders one fixed label in cyan as a demo example, passing only a color to UiText.
 */
package elnovia.ui.examples

import androidx.compose.ui.graphics.Color
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

object ColoredTextExample : ExampleForDemo {

  override fun ElnoviaContext.example() {
    UiText("Colored text", color = Color.Cyan)
  }
}
