/*
 * Two row-content classes each draw a "Button" with a theme icon on one side. Each casts the given
 * RowScope to ElnoviaContext, so the row passed in must also be one.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.IconSide
import elnovia.ElnoviaContext

/** A button with [icon] before its text. */
class IconRowStartContent(private val icon: ThemeKey<String>) : (RowScope) -> Unit {
  /**
   * The click handler is empty, so pressing this button changes nothing.
   */
  override fun invoke(row: RowScope) {
    (row as ElnoviaContext).Button(Modifier, "Button", icon, IconSide.Start) {}
  }
}

/** A button with [icon] after its text. */
class IconRowEndContent(private val icon: ThemeKey<String>) : (RowScope) -> Unit {
  /**
   * This matches the start variant except that the icon sits after the text.
   */
  override fun invoke(row: RowScope) {
    (row as ElnoviaContext).Button(Modifier, "Button", icon, IconSide.End) {}
  }
}
