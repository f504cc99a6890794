package fleet.compose.foundation.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration

/** A line drawn under or through a text, in [color] (the text's own where null). */
data class NoriaTextDecoration(
  val color: Color? = null,
  val position: Position = Position.UNDER,
  val style: Style = Style.SOLID,
  val lineHeight: Float = 1f,
) {
  enum class Position(val textDecoration: TextDecoration) { UNDER(TextDecoration.Underline), THROUGH(TextDecoration.LineThrough) }

  enum class Style { SOLID }
}
