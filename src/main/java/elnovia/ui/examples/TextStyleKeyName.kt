package elnovia.ui.examples

import fleet.compose.theme.ThemeKey
import fleet.compose.theme.text.TextSpec
import androidx.compose.ui.text.FontHinting
import androidx.compose.ui.text.FontSmoothing

/**
 * Returns the key's name exactly as stored, with no formatting.
 */
internal val textStyleKeyName: (ThemeKey<TextSpec>) -> String = { key -> key.name }

/** The option's own name, as the hinting and smoothing dropdowns show it. */
internal val HintingMapper: (FontHinting) -> String = { it.toString() }

internal val SmoothingMapper: (FontSmoothing) -> String = { it.toString() }
