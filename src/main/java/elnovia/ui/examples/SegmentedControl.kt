/*
 * Builds a gallery entry showing five segmented buttons that share one remembered selection index,
 * plus two buttons that clear that index or set it to a random segment. Each segment reads the
 * index to decide whether it is drawn as selected and writes its own index when clicked, so at
 * most one segment is selected at a time.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import fleet.compose.theme.LocalContentColor
import fleet.compose.theme.components.LargePrimaryButton
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.segmented.SegmentedButton
import fleet.compose.theme.components.segmented.SingleChoiceSegmentedButtonRow

fun segmentedControlExamples(): Gallery =
  gallery("Segmented Control", ElnoviaExamples.sourceCodeForFile("SegmentedControl.kt")) {
    example("Compose Segmented Control") {
      Row {
        // -1 means no segment is selected
        var selectedIndex by remember { mutableStateOf(-1) }
        val options = listOf("Day", "Week", "Month", "Year", "Decade")
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
          Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            LargePrimaryButton(text = "Reset") { selectedIndex = -1 }
            // indices.random() picks uniformly from 0 to 4, so it can choose the segment already
            // selected and leave the row unchanged.
            LargePrimaryButton(text = "Set Random") { selectedIndex = options.indices.random() }
          }

          SingleChoiceSegmentedButtonRow {
            // The list position is the value stored in selectedIndex, so reordering options
            // changes which label a stored index refers to.
            options.forEachIndexed { index, label ->
              SegmentedButton(
                selected = index == selectedIndex,
                onClick = { selectedIndex = index }
              ) {
                UiText(label, getCurrent(LocalContentColor))
              }
            }
          }
        }
      }
    }
  }
