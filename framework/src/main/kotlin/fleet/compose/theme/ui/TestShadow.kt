package fleet.compose.theme.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.dropShadow
import fleet.compose.theme.graphics.css

/** The colour of the CSS hex notation "#RRGGBB" or "#RRGGBBAA"; null for anything else. */
fun stringToColor(text: String): Color? {
  val hex = text.removePrefix("#")
  if (hex.length != 6 && hex.length != 8 || hex.any { it.digitToIntOrNull(16) == null }) return null
  return Color.css(hex)
}

/** Two drop shadows under [shape], each spread by its radius (in pixels), the border one drawn over the primary one. */
fun Modifier.testShadow(primaryShadow: Shadow, borderShadow: Shadow, primarySpreadRadius: Float, borderSpreadRadius: Float, shape: Shape): Modifier =
  layer(primaryShadow, primarySpreadRadius, shape).layer(borderShadow, borderSpreadRadius, shape)

private fun Modifier.layer(shadow: Shadow, spread: Float, shape: Shape) = dropShadow(shape) {
  color = shadow.color
  radius = shadow.blurRadius
  this.spread = spread
  offset = shadow.offset
}
