package elnovia.ui.examples

import fleet.compose.theme.ThemeKey
import fleet.compose.theme.text.TextSpec

/**
 * Returns the key's name exactly as stored, with no formatting.
 */
internal val textStyleKeyName: (ThemeKey<TextSpec>) -> String = { key -> key.name }
