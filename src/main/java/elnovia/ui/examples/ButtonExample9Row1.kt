/*
 * Fills a RowScope supplied by the caller with the regular-size row of a ghost button sample.
 * After a label, it places three pairs of buttons: icon only, icon with text, and text only. Each
 * pair shows the enabled button and then the disabled one, and 16 dp spacers separate the pairs.
 * The icon key is given once to the constructor and reused by the four buttons that show an icon.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.GhostButton
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

internal class ButtonExample9Row1(
  private val icon: ThemeKey<String>,
) : Function1<RowScope, Unit> {
  override fun invoke(row: RowScope) {
    // Precondition: the RowScope passed in must also implement ElnoviaContext; otherwise this cast
    // throws ClassCastException.
    with(row as ElnoviaContext) {

      // The label has a fixed width of 54 dp, the same as the "Large" label in ButtonExample9Row2,
      // so the buttons in both rows start at the same x offset.
      UiText("Default", modifier = Modifier.width(54.dp))

      GhostButton(
        icon = icon,
        onClick = {},
      )

      GhostButton(
        icon = icon,
        onClick = {},
        enabled = false,
      )

      Spacer(Modifier.width(16.dp))

      GhostButton(
        icon = icon,
        text = "Label",
        onClick = {},
      )

      GhostButton(
        icon = icon,
        text = "Label",
        onClick = {},
        enabled = false,
      )

      Spacer(Modifier.width(16.dp))

      // The text-only pair omits icon and relies on GhostButton's default for it.
      GhostButton(
        text = "Label",
        onClick = {},
      )

      GhostButton(
        text = "Label",
        onClick = {},
        enabled = false,
      )
    }
  }
}
