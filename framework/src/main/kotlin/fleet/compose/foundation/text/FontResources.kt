package fleet.compose.foundation.text

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.FontRasterizationSettings
import androidx.compose.ui.text.font.FontFamily

/** The fonts of the theme by family name; monospaced families map to the machine's monospaced font. */
class FontResources {
  fun fontFamilyForName(name: String): FontFamily = if (name.contains("Mono")) FontFamily.Monospace else FontFamily.Default
}

val LocalFontResources = staticCompositionLocalOf { FontResources() }

@OptIn(ExperimentalTextApi::class)
val LocalFontRasterizationSettings = staticCompositionLocalOf { FontRasterizationSettings.PlatformDefault }
