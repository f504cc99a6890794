/*
 * Lists the theme's text styles one row each, drawing each style's name in that style beside two
 * text fields that edit its baseline shift and line height. Each row seeds both fields from the
 * style's own values, reads their current content back, and builds a modified copy of the style
 * from it for the sample. Text that does not parse as a float falls back instead of failing.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.UiText
import fleet.compose.theme.graphics.applyAlpha
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.text.textSpec
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput
import elnovia.ui.components.innerTextInputStyle
import elnovia.ui.components.textInputModel

object FontSamplesExample : ExampleForDemo {

  override fun ElnoviaContext.example() {
    // The name is only the row's label and need not match the key's property name, e.g.
    // "Header0Semibold" for header0SemiBold.
    val fonts: List<Pair<String, ThemeKey<TextSpec>>> = listOf(
      "Header0Semibold" to TextStyleKeys.header0SemiBold,
      "Header1Semibold" to TextStyleKeys.header1SemiBold,
      "Header1" to TextStyleKeys.header1,
      "Header2Semibold" to TextStyleKeys.header2SemiBold,
      "Header2" to TextStyleKeys.header2,
      "Header3Semibold" to TextStyleKeys.header3SemiBold,
      "Header3" to TextStyleKeys.header3,
      "Header4Semibold" to TextStyleKeys.header4SemiBold,
      "Header5Semibold" to TextStyleKeys.header5SemiBold,
      "Default" to TextStyleKeys.default,
      "DefaultItalic" to TextStyleKeys.defaultItalic,
      "DefaultSemiBold" to TextStyleKeys.defaultSemiBold,
      "DefaultMultiline" to TextStyleKeys.defaultMultiline,
      "Medium" to TextStyleKeys.medium,
      "MediumSemibold" to TextStyleKeys.mediumSemiBold,
      "Small" to TextStyleKeys.small,
      "Code" to TextStyleKeys.code,
      "CodeItalic" to TextStyleKeys.codeItalic,
      "CodeBold" to TextStyleKeys.codeBold,
    )
    Row {
      Column {
        fonts.forEach { (name, key) ->
          Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
          ) {
            // Both fields are seeded from this spec, and the sample drawn below is a copy of it.
            val font = textSpec(key)
            // The seed is the multiplier's Float.toString text, e.g. "0.0" for no shift, which
            // parses back to the same value.
            val baselineShift = textInputModel(font.baselineShift.multiplier.toString())
            // A style with no line height is seeded empty, so it keeps its own.
            val lineHeight = textInputModel("${font.lineHeight ?: ""}")
            // toFloatOrNull gives null for blank or malformed text, such as an empty line-height
            // field or "1.2x", instead of throwing.
            val baselineShiftFactor = baselineShift.state.read().content.toFloatOrNull()
            val lineHeightValue = lineHeight.state.read().content.toFloatOrNull()
            // Invalid input falls back to no shift and to the style's own line height
            val baselineShiftValue = if (baselineShiftFactor != null) BaselineShift(baselineShiftFactor) else BaselineShift.None
            var spec = font.copy(baselineShift = baselineShiftValue)
            // Only a parsed value overrides the line height; otherwise the copy keeps the style's
            // own, which may be null.
            spec = if (lineHeightValue != null) spec.copy(lineHeight = lineHeightValue) else spec
            // The 30% gray background shows the text's box, so changes to shift and line height
            // are visible.
            UiText(text = name, textSpec = spec, backgroundColor = Color.LightGray.applyAlpha(0.30f))
            UiText(text = "Baseline Shift:")
            Spacer(modifier = Modifier.width(4.dp))
            // Both inputs take weight 1f, so they split the width left after the labels and
            // spacers equally.
            TextInput(model = baselineShift, style = innerTextInputStyle(), modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.width(4.dp))
            UiText(text = "Line Height:")
            Spacer(modifier = Modifier.width(4.dp))
            TextInput(model = lineHeight, style = innerTextInputStyle(), modifier = Modifier.weight(1f))
          }
        }
      }
    }
  }
}
