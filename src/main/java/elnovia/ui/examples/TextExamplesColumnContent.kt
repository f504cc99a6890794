/*
 * Builds the text-example editor: a run of labelled text inputs, dropdowns and checkboxes each
 * yield one styling value, and the last step renders a sample from all of them. Data flows
 * top-down. The chosen base text style supplies the defaults for font, spacing and baseline
 * fields. The current ambient rasterization settings supply the defaults for hinting, smoothing
 * and the two checkboxes. Each input call sits in its own RTenterScope/RTexitScope pair, and the
 * collected values end in SampleContent under a locally provided FontRasterizationSettings.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.FontHinting
import androidx.compose.ui.text.FontRasterizationSettings
import androidx.compose.ui.text.FontSmoothing
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fleet.compose.foundation.text.LocalFontRasterizationSettings
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.textSpec
import elnovia.ElnoviaContext
import elnovia.state
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Function object used as a Column's content lambda; labelWidth is converted to dp and given to
 * every input as its label width.
 */
class TextExamplesColumnContent(val labelWidth: Float) : (ColumnScope) -> Unit {
  /**
   * Bridges the plain ColumnScope entry point to the two-argument form; the scope must also be an
   * ElnoviaContext, or the cast throws ClassCastException.
   */
  @Composable
  override fun invoke(columnScope: ColumnScope): Unit = invoke(columnScope as ElnoviaContext, columnScope)
  
  @Composable
  fun invoke(elnovia: ElnoviaContext, columnScope: ColumnScope) {
    with(columnScope) {
      // Each RTenterScope is closed by RTexitScope right after its single call, so no scope spans
      // two inputs; keep the pairs intact when adding, removing or moving a field.
      RTenterScope(elnovia, 1737)
      val sample = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Sample", 
        defaultValue = "The quick brown fox jumps over the lazy dog"
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1738)
      val textStyleKey = TextExamplesInputs.parameterDropDown(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Base Text Style", 
        options = TextStyleKeys.allKeys.toList(), 
        defaultOption = TextStyleKeys.default, 
        optionMapping = textStyleKeyName
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1739)
      // Resolved after the style dropdown, so picking another base style changes the defaults
      // offered below for family, size, weight, spacing and baseline shift.
      val textSpec = elnovia.textSpec(textStyleKey)
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1740)
      val fontFamily = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Font Family", 
        defaultValue = textSpec.fontSpec.name
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1741)
      // Text that does not parse as a float, such as "abc", falls back to 13.sp whatever the base
      // style's size; "16" gives 16.sp.
      val fontSize = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Font Size", 
        defaultValue = textSpec.fontSpec.size.value
      ).run { toFloatOrNull()?.sp } ?: 13.sp
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1742)
      // Parsed as an integer and clamped to 1..1000: "1500" becomes 1000 and "0" becomes 1, while
      // non-integer text such as "450.5" gives 400.
      val weight = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Weight", 
        defaultValue = textSpec.fontSpec.weight
      ).run { toIntOrNull()?.coerceIn(1, 1000) } ?: 400
      RTexitScope(elnovia)
      // Initial optical size comes from the base font's "opsz" variation axis
      val initialOpticalSize = 
        textSpec.fontSpec.fontVariation?.settings?.firstOrNull { it.axisName == "opsz" } 
          ?.toVariationValue(null) ?: 14f
      // Unparsable text falls back to the same initial value used as the default, which is 14f
      // when the base font has no opsz axis.
      RTenterScope(elnovia, 1743)
      val opticalSize = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Optical Size", 
        defaultValue = initialOpticalSize
      ).run { toFloatOrNull() } ?: initialOpticalSize
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1744)
      // Italic is kept as a state object rather than a parsed value, so the italic row and
      // SampleContent both work on this one instance.
      val italicState = elnovia.state { false }
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1747)
      // The italic row receives labelWidth and italicState both in the RTclosure array and as
      // constructor arguments.
      elnovia.Row(
        content = RTclosure(
          arrayOf(labelWidth.dp, italicState), 
          ItalicRowContent(
            labelWidth = labelWidth, 
            italicState = italicState
          )
        )
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1748)
      // Unlike the other numeric fields, this one has no fallback: unparsable text yields null,
      // and that null is passed on to SampleContent.
      val lineHeight = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Line Height", 
        defaultValue = textSpec.lineHeight
      ).run { toFloatOrNull() }
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1749)
      // When the text does not parse, this falls back to the base style's own letter spacing
      // rather than to zero.
      val letterSpacing = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Letter Spacing", 
        defaultValue = textSpec.letterSpacing.value
      ).run { toFloatOrNull()?.sp } ?: textSpec.letterSpacing
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1750)
      val wordSpacing = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Word Spacing", 
        defaultValue = textSpec.wordSpacing.value
      ).run { toFloatOrNull()?.sp } ?: textSpec.wordSpacing
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1751)
      // The value is a plain multiplier with no sp unit; unparsable text gives 0f, not the base
      // style's multiplier.
      val baselineShift = TextExamplesInputs.parameterInput(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Baseline Shift", 
        defaultValue = textSpec.baselineShift.multiplier
      ).run { toFloatOrNull() } ?: 0f
      RTexitScope(elnovia)
      // Read once from the ambient composition local, so hinting, smoothing and both checkboxes
      // start from whatever settings apply above this column.
      val default = elnovia.getCurrent(LocalFontRasterizationSettings)
      RTenterScope(elnovia, 1752)
      val hinting = TextExamplesInputs.parameterDropDown(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Hinting", 
        options = FontHinting.entries.toList(), 
        defaultOption = default.hinting, 
        optionMapping = HintingMapper
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1753)
      val smoothing = TextExamplesInputs.parameterDropDown(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Smoothing", 
        options = FontSmoothing.entries.toList(), 
        defaultOption = default.smoothing, 
        optionMapping = SmoothingMapper
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1754)
      val autoHintingForced = TextExamplesInputs.parameterCheckbox(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Auto-Hinting Forced", 
        defaultValue = default.autoHintingForced
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1755)
      val subpixelPositioning = TextExamplesInputs.parameterCheckbox(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Subpixel Positioning", 
        defaultValue = default.subpixelPositioning
      )
      RTexitScope(elnovia)
      // Combines the four rasterization choices. It is provided only around the sample below, so
      // the editor controls keep the ambient settings.
      val fontRasterizationSettings = FontRasterizationSettings(
        smoothing = smoothing, 
        hinting = hinting, 
        subpixelPositioning = subpixelPositioning, 
        autoHintingForced = autoHintingForced
      )
      RTenterScope(elnovia, 1756)
      var showBoundingBox = TextExamplesInputs.parameterCheckbox(
        elnovia = elnovia, 
        columnScope = columnScope, 
        labelWidth = labelWidth.dp, 
        label = "Show Bounding Box", 
        defaultValue = false
      )
      RTexitScope(elnovia)
      RTenterScope(elnovia, 1758)
      // The RTclosure array lists the same twelve values that are passed to SampleContent; a new
      // SampleContent parameter belongs in both places.
      elnovia.CompositionLocalProvider(
        values = arrayOf(
          LocalFontRasterizationSettings provides fontRasterizationSettings
        ), 
        content = RTclosure(
          arrayOf(
            showBoundingBox, 
            sample, 
            textSpec, 
            fontFamily, 
            fontSize, 
            weight, 
            italicState, 
            opticalSize, 
            lineHeight, 
            letterSpacing, 
            wordSpacing, 
            baselineShift
          ), 
          SampleContent(
            showBoundingBox = showBoundingBox, 
            sample = sample, 
            textSpec = textSpec, 
            fontFamily = fontFamily, 
            fontSize = fontSize, 
            weight = weight, 
            italicState = italicState, 
            opticalSize = opticalSize, 
            lineHeight = lineHeight, 
            letterSpacing = letterSpacing, 
            wordSpacing = wordSpacing, 
            baselineShift = baselineShift
          )
        )
      )
      RTexitScope(elnovia)
    }
  }
}
