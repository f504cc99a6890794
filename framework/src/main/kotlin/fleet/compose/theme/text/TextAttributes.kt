package fleet.compose.theme.text

import fleet.compose.foundation.text.NoriaTextDecoration

/** How the editor shows a kind of text: the decoration drawn on it. */
data class TextAttributes(val decoration: NoriaTextDecoration? = null)
