package fleet.compose.foundation.text

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.FontRasterizationSettings
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.Font

/**
 * The fonts of the theme by family name: Inter is bundled with the program, monospaced families
 * map to the machine's monospaced font, and any other name falls back to the default family.
 */
class FontResources {
  fun fontFamilyForName(name: String): FontFamily = when {
    name == "Inter" -> inter
    name.contains("Mono") -> FontFamily.Monospace
    else -> FontFamily.Default
  }

  private companion object {
    val inter = FontFamily(Font("fonts/Inter.ttf", FontWeight.Normal), Font("fonts/Inter-Bold.ttf", FontWeight.Bold))
  }
}

val LocalFontResources = staticCompositionLocalOf { FontResources() }

@OptIn(ExperimentalTextApi::class)
val LocalFontRasterizationSettings = staticCompositionLocalOf { FontRasterizationSettings.PlatformDefault }
