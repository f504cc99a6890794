package fleet.compose.theme.keys

import androidx.compose.ui.graphics.Color
import elnovia.model.components.editor.TextAttributesKey
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.Theme
import fleet.compose.theme.ThemeKey

/** How the editor shows a kind of text. */
data class TextAttributes(val foreground: Color? = null, val background: Color? = null, val decoration: NoriaTextDecoration? = null)

/** The theme's attributes for [key]; none where the theme sets none. */
fun Theme.textAttrs(key: TextAttributesKey): TextAttributes = map[ThemeKey<TextAttributes>("textAttrs.${key.name}")] as TextAttributes? ?: TextAttributes()
