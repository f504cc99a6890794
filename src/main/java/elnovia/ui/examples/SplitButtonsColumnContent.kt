/*
 * Renders one SplitButtonExample per split-button style, top to bottom: primary, secondary,
 * dangerous, warning, positive and AI. A seventh, primary-styled button with extra label text
 * closes the column.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope

import fleet.compose.theme.ai.AiSplitButtonStyle
import fleet.compose.theme.components.DangerousSplitButtonStyle
import fleet.compose.theme.components.PositiveSplitButtonStyle
import fleet.compose.theme.components.PrimarySplitButtonStyle
import fleet.compose.theme.components.SecondarySplitButtonStyle
import fleet.compose.theme.components.WarningSplitButtonStyle

import elnovia.ElnoviaContext

internal object SplitButtonsColumnContent : Function1<ColumnScope, Unit> {
  override fun  invoke(columnScope: ColumnScope) {
    // The cast requires the ColumnScope passed in to also be an ElnoviaContext; any other scope
    // throws ClassCastException.
    with(columnScope as ElnoviaContext) {
      SplitButtonExample(style = PrimarySplitButtonStyle())
      SplitButtonExample(style = SecondarySplitButtonStyle())
      SplitButtonExample(style = DangerousSplitButtonStyle())
      SplitButtonExample(style = WarningSplitButtonStyle())
      SplitButtonExample(style = PositiveSplitButtonStyle())
      SplitButtonExample(style = AiSplitButtonStyle())
      // This uses the same style as the first call, and only the appended label text differs.
      SplitButtonExample(style = PrimarySplitButtonStyle(), additionalLabelText = " Long long long button text")
    }
  }
}
