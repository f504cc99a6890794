package fleet.compose.theme.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** This colour with its alpha multiplied by [alpha]. */
fun Color.applyAlpha(alpha: Float): Color = copy(alpha = this.alpha * alpha)

/** The colour of the CSS hex notation [hex], given without its '#': "RRGGBB" or "RRGGBBAA". */
fun Color.Companion.css(hex: String): Color {
  val rgba = hex.toLong(16)
  return if (hex.length == 8) Color((rgba shr 8).toInt() or ((rgba and 0xFF).toInt() shl 24)) else Color(0xFF000000 or rgba)
}

/** The CSS hex notation of this colour without its alpha: "#RRGGBB". */
fun Color.toStringNoAlpha(): String = "#%06X".format(toArgb() and 0xFFFFFF)
