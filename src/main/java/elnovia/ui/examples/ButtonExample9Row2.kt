/*
 * Fills a RowScope with the large-size counterpart of ButtonExample9Row1, using LargeGhostButton
 * in the same layout. After a label, it places three pairs (icon only, icon with text, text only),
 * each shown enabled and then disabled, with a 16 dp spacer between pairs. All onClick handlers
 * are empty.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.LargeGhostButton
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

internal class ButtonExample9Row2(
  private val icon: ThemeKey<String>,
) : Function1<RowScope, Unit> {
  override fun invoke(row: RowScope) {
    // The cast throws ClassCastException unless the row's scope object is also an ElnoviaContext.
    with(row as ElnoviaContext) {

      // A width of 54 dp matches the "Default" label in ButtonExample9Row1, so the two rows stay
      // aligned when placed together.
      UiText("Large", modifier = Modifier.width(54.dp))

      LargeGhostButton(
        icon = icon,
        onClick = {},
      )

      LargeGhostButton(
        icon = icon,
        onClick = {},
        enabled = false,
      )

      // Marks the end of the icon-only pair; the matching spacer at 227 ends the icon-with-text
      // pair.
      Spacer(Modifier.width(16.dp))

      LargeGhostButton(
        icon = icon,
        text = "Label",
        onClick = {},
      )

      LargeGhostButton(
        icon = icon,
        text = "Label",
        onClick = {},
        enabled = false,
      )

      Spacer(Modifier.width(16.dp))

      // Only the text is given here; icon is left to LargeGhostButton's default.
      LargeGhostButton(
        text = "Label",
        onClick = {},
      )

      LargeGhostButton(
        text = "Label",
        onClick = {},
        enabled = false,
      )
    }
  }
}
