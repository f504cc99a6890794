/*
 * Names the theme's text styles. Each key pairs a dotted name with the TextSpec type, so a theme
 * lookup by one of these keys yields a TextSpec. The variants differ only by name suffix, such as
 * semibold, italic or multiline.
 */
package fleet.compose.theme.keys

import fleet.compose.theme.ThemeKey
import fleet.compose.theme.text.TextSpec

object TextStyleKeys {
  val default = ThemeKey<TextSpec>("text.default")
  val defaultMultiline = ThemeKey<TextSpec>("text.default.multiline")
  val defaultSemiBold = ThemeKey<TextSpec>("text.default.semibold")
  val defaultItalic = ThemeKey<TextSpec>("text.default.italic")
  val small = ThemeKey<TextSpec>("text.small")
  val medium = ThemeKey<TextSpec>("text.medium")
  val mediumSemiBold = ThemeKey<TextSpec>("text.medium.semibold")
  val header0SemiBold = ThemeKey<TextSpec>("text.header0.semibold")
  val header1 = ThemeKey<TextSpec>("text.header1")
  val header1SemiBold = ThemeKey<TextSpec>("text.header1.semibold")
  val header2 = ThemeKey<TextSpec>("text.header2")
  val header2SemiBold = ThemeKey<TextSpec>("text.header2.semibold")
  val header3 = ThemeKey<TextSpec>("text.header3")
  val header3SemiBold = ThemeKey<TextSpec>("text.header3.semibold")
  val header4SemiBold = ThemeKey<TextSpec>("text.header4.semibold")
  val header5SemiBold = ThemeKey<TextSpec>("text.header5.semibold")
  val code = ThemeKey<TextSpec>("text.code")
  val codeItalic = ThemeKey<TextSpec>("text.code.italic")
  val codeBold = ThemeKey<TextSpec>("text.code.bold")

  /**
   * Every key declared above, in declaration order, 19 in all. A key added above but not added
   * here is left out of anything that iterates this collection.
   */
  val allKeys: Collection<ThemeKey<TextSpec>> = listOf(
    default, defaultMultiline, defaultSemiBold, defaultItalic, small, medium, mediumSemiBold, header0SemiBold, header1, header1SemiBold,
    header2, header2SemiBold, header3, header3SemiBold, header4SemiBold, header5SemiBold, code, codeItalic, codeBold,
  )
}
