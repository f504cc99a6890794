/*
 * Names theme entries for colours and one icon. Each key joins a dotted name to the type of its
 * value: Color for every key except searchIcon, whose value is a String.
 */
package fleet.compose.theme.keys

import androidx.compose.ui.graphics.Color
import fleet.compose.theme.ThemeKey

object ThemeKeys {
  val textPrimary = ThemeKey<Color>("text.primary")
  val textSecondary = ThemeKey<Color>("text.secondary")
  val textTertiary = ThemeKey<Color>("text.tertiary")
  val backgroundPrimary = ThemeKey<Color>("background.primary")
  val popupBackground = ThemeKey<Color>("popup.background")
  val border = ThemeKey<Color>("border")
  val separatorDefault = ThemeKey<Color>("separator.default")
  val linkTextDefault = ThemeKey<Color>("link.text.default")
  val iconBackgroundGreen = ThemeKey<Color>("icon.background.green")
  val completionMatchText = ThemeKey<Color>("completion.match.text")
  val completionMatchBackground = ThemeKey<Color>("completion.match.background")
  val secondaryButtonBackgroundDefault = ThemeKey<Color>("button.secondary.background.default")
  val secondaryButtonBorderDefault = ThemeKey<Color>("button.secondary.border.default")
  val primaryButtonBackgroundDefault = ThemeKey<Color>("button.primary.background.default")
  val primaryButtonTextDefault = ThemeKey<Color>("button.primary.text.default")
  /**
   * This is the only key here typed String rather than Color. Like settingsIcon in the button
   * examples, its name starts with "icons.".
   */
  val searchIcon = ThemeKey<String>("icons.search")
}
