package fleet.compose.theme.components

import androidx.compose.ui.unit.dp

/** Line widths of the theme. */
object Thickness {
  val regular = 1.dp
}
