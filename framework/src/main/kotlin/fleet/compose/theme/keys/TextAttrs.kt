package fleet.compose.theme.keys

import elnovia.model.components.editor.TextAttributesKey
import fleet.compose.theme.Theme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.text.TextAttributes

/** The theme's attributes for [key], under the theme key of the same name; none where the theme sets none. */
fun Theme.textAttrs(key: TextAttributesKey): TextAttributes = map[ThemeKey<TextAttributes>(key.name)] as TextAttributes? ?: TextAttributes()
