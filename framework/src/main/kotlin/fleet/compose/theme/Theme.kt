/*
 * Keeps the theme as a map from typed keys to values and supplies the light values the program
 * starts with. Callers read a value through Theme.get or textSpec on the Theme found through
 * LocalTheme, which yields defaultTheme when nothing provides another. The map is untyped
 * underneath: a ThemeKey's type parameter only decides what get casts the stored value to, so each
 * key and its value in defaultTheme must agree by hand.
 */
package fleet.compose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import elnovia.ElnoviaContext
import elnovia.model.components.editor.editorScheme
import fleet.compose.foundation.text.FontSpec
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.text.TextAttributes
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.TextSpec

/** A named value of the theme: a colour, a text style, an icon's name. */
data class ThemeKey<T>(val name: String)

/** The values of the theme's keys. */
data class Theme(val map: Map<ThemeKey<*>, Any>) {
  /**
   * A missing key throws IllegalStateException naming the key. The cast is unchecked and T is
   * erased, so a value of the wrong type passes here and fails with ClassCastException only where
   * the caller uses it. Keys compare by name alone, so ThemeKey<Color>("x") and
   * ThemeKey<String>("x") find the same entry.
   */
  @Suppress("UNCHECKED_CAST")
  operator fun <T> get(key: ThemeKey<T>): T = map[key] as T? ?: error("no value for theme key ${key.name}")

  /**
   * The same lookup as get, with the result fixed to TextSpec so callers need no type argument.
   */
  fun textSpec(key: ThemeKey<TextSpec>): TextSpec = get(key)
}

/**
 * Fills in the usual font: text(13, 600) gives FontSpec("Inter", 13.sp, 600, false) with no line
 * height, while lineHeight passes through as given, as 1.5f does for defaultMultiline.
 */
private fun text(size: Int, weight: Int = 400, family: String = "Inter", italic: Boolean = false, lineHeight: Float? = null) =
  TextSpec(FontSpec(family, size.sp, weight, italic), lineHeight)

/** The light theme the program starts with. */
val defaultTheme = Theme(
  mapOf(
    ThemeKeys.textPrimary to Color(0xFF1E1F22),
    ThemeKeys.textSecondary to Color(0xFF5A5D63),
    ThemeKeys.textTertiary to Color(0xFF8C8F94),
    ThemeKeys.backgroundPrimary to Color(0xFFFFFFFF),
    ThemeKeys.popupBackground to Color(0xFFF7F8FA),
    ThemeKeys.border to Color(0xFFC9CCD6),
    ThemeKeys.separatorDefault to Color(0xFFDFE1E5),
    ThemeKeys.linkTextDefault to Color(0xFF2E55D4),
    ThemeKeys.iconBackgroundGreen to Color(0xFF5FB865),
    ThemeKeys.completionMatchText to Color(0xFF1A57C9),
    ThemeKeys.completionMatchBackground to Color(0xFFD5E3FF),
    ThemeKeys.secondaryButtonBackgroundDefault to Color(0xFFEDEEF1),
    ThemeKeys.secondaryButtonBorderDefault to Color(0xFFB7BAC2),
    ThemeKeys.primaryButtonBackgroundDefault to Color(0xFF3574F0),
    ThemeKeys.primaryButtonTextDefault to Color(0xFFFFFFFF),
    ThemeKeys.searchIcon to "icons.search",
    TextStyleKeys.default to text(13),
    TextStyleKeys.defaultMultiline to text(13, lineHeight = 1.5f),
    TextStyleKeys.defaultSemiBold to text(13, 600),
    TextStyleKeys.defaultItalic to text(13, italic = true),
    TextStyleKeys.small to text(11),
    TextStyleKeys.medium to text(12),
    TextStyleKeys.mediumSemiBold to text(12, 600),
    TextStyleKeys.header0SemiBold to text(26, 600),
    TextStyleKeys.header1 to text(22),
    TextStyleKeys.header1SemiBold to text(22, 600),
    TextStyleKeys.header2 to text(19),
    TextStyleKeys.header2SemiBold to text(19, 600),
    TextStyleKeys.header3 to text(16),
    TextStyleKeys.header3SemiBold to text(16, 600),
    TextStyleKeys.header4SemiBold to text(14, 600),
    TextStyleKeys.header5SemiBold to text(13, 600),
    TextStyleKeys.code to text(13, family = "JetBrains Mono"),
    TextStyleKeys.codeItalic to text(13, family = "JetBrains Mono", italic = true),
    TextStyleKeys.codeBold to text(13, 700, family = "JetBrains Mono"),
    ThemeKey<TextAttributes>(editorScheme.deprecated.name) to
      TextAttributes(decoration = NoriaTextDecoration(Color(0xFF8C8F94), NoriaTextDecoration.Position.THROUGH)),
  )
)

/**
 * Static, so providing a different theme recomposes everything under the provider rather than
 * tracking single readers; without a provider it yields defaultTheme.
 */
val LocalTheme = staticCompositionLocalOf { defaultTheme }

val ElnoviaContext.theme: Theme get() = getCurrent(LocalTheme)
