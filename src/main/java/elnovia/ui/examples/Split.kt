/*
 * Builds the "Split" gallery page, which shows its own source alongside one inline split-view
 * example and four more passed in as ready-made values. The inline example keeps two boolean state
 * cells: the buttons flip them, and the split view reads them to show or hide each pane.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.StateCell
import elnovia.state
import elnovia.ui.withModifier
import elnovia.ui.components.split.SplitDirection
import elnovia.ui.components.split.SplitPart
import elnovia.ui.components.split.StretchPolicy
import elnovia.ui.components.split.splitView

fun splitExamples(): Gallery = gallery(
  "Split",
  ElnoviaExamples.sourceCodeForFile("Split.kt"),
) {
  example("InCaseOf") {
    Column {
      val firstVisibility = state { true }
      val secondVisibility = state { true }

      Row {
        // Because the label reads the cell, it says "Hide" while the pane is shown and "Show" once
        // the pane is toggled off.
        fun action(flag: StateCell<Boolean>): String = if (flag.read()) "Hide" else "Show"

        Button(text = action(firstVisibility) + " first") {
          firstVisibility.update { !it }
        }
        Spacer(Modifier.width(16.dp))
        Button(text = action(secondVisibility) + " second") {
          secondVisibility.update { !it }
        }
      }
      Spacer(Modifier.height(16.dp))
      // The fixed 400 dp height bounds the split, since each pane's spacer asks for infinite size.
      withModifier(Modifier.height(400.dp)) {
        splitView(
          SplitDirection.HORIZONTAL,
          StretchPolicy.PartPreserve(SplitPart.SECOND, 200.dp, 200.dp)
        ) {
          // Each pane gets its visibility cell, so a button toggle hides or restores just that
          // pane.
          first(firstVisibility) {
            Column(
              Modifier.background(Color.Blue)
            ) {
              UiText("Long ".repeat(10) + "Text")
              // The infinite spacer stretches the coloured column to fill whatever space its pane
              // is given.
              Spacer(Modifier.size(Dp.Infinity, Dp.Infinity))
            }
          }
          second(secondVisibility) {
            Column(
              Modifier.background(Color.Red)
            ) {
              UiText("Long ".repeat(10) + "Text")
              Spacer(Modifier.size(Dp.Infinity, Dp.Infinity))
            }
          }
        }
      }
    }
  }
  // These examples are passed as values defined outside this file, not built in a block here.
  example(SplitExample)
  example(RatioSplitExample)
  example(SplitExamplesExample)
  example(PlainSplitExample)
}
