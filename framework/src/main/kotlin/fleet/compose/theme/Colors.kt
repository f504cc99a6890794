package fleet.compose.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colour for text and icons that the enclosing component sets. */
val LocalContentColor = compositionLocalOf { Color(0xFF1E1F22) }
