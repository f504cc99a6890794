package fleet.compose.foundation.text

import androidx.compose.ui.unit.TextUnit

/** A font by family name, size, weight (1..1000) and slant. */
data class FontSpec(
  val family: String,
  val size: TextUnit,
  val weight: Int = 400,
  val italic: Boolean = false,
)
