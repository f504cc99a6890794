package fleet.compose.theme.text

import androidx.compose.ui.text.style.TextAlign

enum class NoriaTextAlignment(val textAlign: TextAlign) { LEFT(TextAlign.Left), CENTER(TextAlign.Center), RIGHT(TextAlign.Right) }

/** How a text is laid out: its alignment, and past [maxLines] lines, the [ellipsisText] that ends it. */
data class NoriaParagraphStyle(
  val textAlignment: NoriaTextAlignment = NoriaTextAlignment.LEFT,
  val ellipsisText: String = "…",
  val maxLines: Int = 1,
) {
  companion object {
    val oneLine = NoriaParagraphStyle()
    val multiline = NoriaParagraphStyle(maxLines = Int.MAX_VALUE)
  }
}
