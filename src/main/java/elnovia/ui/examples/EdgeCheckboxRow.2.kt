package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import fleet.compose.theme.Edge
import fleet.compose.theme.components.checkbox.Checkbox

/**
 * Each checkbox is checked while its edge is in the shared list, and each handler gets that same
 * list, so toggling it updates every row.
 */
internal class EdgeCheckboxRow(private val edges: SnapshotStateList<Edge>) : (RowScope) -> Unit {

  override operator fun invoke(composer: RowScope) {
    composer.Checkbox(
      checked = Edge.Top in edges,
      onCheckedChange = TopEdgeChange(edges),
      text = "Top"
    )
    composer.Checkbox(
      checked = Edge.Bottom in edges,
      onCheckedChange = BottomEdgeChange(edges),
      text = "Bottom"
    )
    composer.Checkbox(
      checked = Edge.Start in edges,
      onCheckedChange = StartEdgeChange(edges),
      text = "Start"
    )
    composer.Checkbox(
      checked = Edge.End in edges,
      onCheckedChange = EndEdgeChange(edges),
      text = "End"
    )
  }
}
