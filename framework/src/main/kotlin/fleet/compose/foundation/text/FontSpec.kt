package fleet.compose.foundation.text

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.TextUnit

/** A font by family [name], size, weight (1..1000), slant and variation axes. */
data class FontSpec(
  val name: String,
  val size: TextUnit,
  val weight: Int = 400,
  val italic: Boolean = false,
  val fontVariation: FontVariation.Settings? = null,
)
