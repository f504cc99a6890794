/*
 * Shows the text given at construction in the multiline paragraph style, capped at 400 dp wide,
 * unlike FirstLoremIpsumExample.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext

class LoremIpsumExample(
  private val loremIpsum: String
) : ExampleForDemo {

  override fun ElnoviaContext.example() {
    // widthIn sets only a maximum, so short text can still lay out narrower than 400 dp.
    UiText(text = loremIpsum, modifier = Modifier.widthIn(max = 400.dp), paragraphStyle = NoriaParagraphStyle.multiline)
  }
}
