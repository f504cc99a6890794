/*
 * Shows the text given at construction as a single UiText in the multiline paragraph style, with
 * no width limit.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.UiText
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext

class FirstLoremIpsumExample(
  private val loremIpsum: String
) : ExampleForDemo {

  override fun ElnoviaContext.example() {
    UiText(text = loremIpsum, paragraphStyle = NoriaParagraphStyle.multiline)
  }
}
