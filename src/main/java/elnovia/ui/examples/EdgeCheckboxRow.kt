package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import fleet.compose.theme.Edge
import fleet.compose.theme.components.checkbox.Checkbox

/**
 * Each box is checked when its edge is in the list. Every toggle receives that same list.
 */
internal fun RowScope.EdgeCheckboxRow(edges: SnapshotStateList<Edge>) {
            Checkbox(Edge.Top in edges, TopEdgeToggle(edges), "Top")
            Checkbox(Edge.Bottom in edges, BottomEdgeToggle(edges), "Bottom")
            Checkbox(Edge.Start in edges, StartEdgeToggle(edges), "Start")
            Checkbox(Edge.End in edges, EndEdgeToggle(edges), "End")
        }
