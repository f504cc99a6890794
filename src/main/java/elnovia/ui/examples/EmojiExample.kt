/*
 * Renders one label made only of emoji characters.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

object EmojiExample : ExampleForDemo {

  override fun ElnoviaContext.example() {
    UiText("😁🔥🥦👮🏼")
  }
}
