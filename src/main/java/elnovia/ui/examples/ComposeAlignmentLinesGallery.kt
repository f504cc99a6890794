/*
 * Registers titled examples on a Gallery receiver; each example call pairs a display title with a
 * block that renders an alignment-line demo, usually inside a Row or Column, and the calls run in
 * the order written.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.text.TextSpec
import elnovia.ui.text.selection.ElnoviaSelectionContainer

/**
 * Typed as a Gallery receiver lambda, so the caller supplies the Gallery and every example call
 * inside runs against it.
 */
internal val composeAlignmentLinesContent: Gallery.() -> Unit = {
  example("Simple Text Alignment Last Baseline") { SimpleTextLastBaselineExample() }
  example("Simple Text Alignment First Baseline") { SimpleTextFirstBaselineExample() }
  example("Mixed Text Align") { MixedTextAlignExample() }
  example("Alignment Lines With SelectionContainer FL-27290") {
    // Wraps the row in the selection container so the sibling-relative layout is shown with
    // selection around it.
    ElnoviaSelectionContainer {
      Row { SimpleRelativeToSiblingsRowContent() }
    }
  }
  example("Simple Relative To Siblings With Offset") {
    // The 4 dp gap and the two background colors keep each child's bounds visible side by side.
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
      TestAlignmentWithOffset(Modifier.background(Color.LightGray))
      SimpleRelativeToSiblingsInColumn(Modifier.background(Color.Gray))
    }
  }
  example("Simple Relative To Siblings") {
    Column { SimpleRelativeToSiblings() }
  }
  example("Simple Relative To Siblings In Column") {
    Column { SimpleRelativeToSiblingsInColumn() }
  }
  example("Padding From Alignment Line To The Container") {
    Column { TestPaddingFromAlignmentLine() }
  }
}
