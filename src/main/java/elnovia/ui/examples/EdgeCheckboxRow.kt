/*
 * Renders four checkboxes, one for each of top, bottom, start and end, each checked while its edge
 * is in the shared edges list. Each box's handler is an EdgeChange bound to its edge, which adds
 * or removes that edge in the list. Because the list is a SnapshotStateList, the checked states
 * read here follow the change on recomposition.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import fleet.compose.theme.Edge
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.ElnoviaContext

internal class EdgeCheckboxRow(private val edges: SnapshotStateList<Edge>) : (RowScope) -> Unit {

  override operator fun invoke(rowScope: RowScope) {
    // The scope passed in must also be an ElnoviaContext, or this cast throws a
    // ClassCastException.
    val context = rowScope as ElnoviaContext
    context.Checkbox(
      checked = Edge.Top in edges,
      onCheckedChange = TopEdgeChange(edges),
      text = "Top"
    )
    context.Checkbox(
      checked = Edge.Bottom in edges,
      onCheckedChange = BottomEdgeChange(edges),
      text = "Bottom"
    )
    context.Checkbox(
      checked = Edge.Start in edges,
      onCheckedChange = StartEdgeChange(edges),
      text = "Start"
    )
    context.Checkbox(
      checked = Edge.End in edges,
      onCheckedChange = EndEdgeChange(edges),
      text = "End"
    )
  }
}

/**
 * Adds its edge to the list when checked and removes it when unchecked.
 */
private class EdgeChange(private val edges: SnapshotStateList<Edge>, private val edge: Edge) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
    // Adding an edge that is already listed makes a duplicate, and remove drops only the first
    // match.
    if (checked) edges.add(edge) else edges.remove(edge)
  }
}

private fun TopEdgeChange(edges: SnapshotStateList<Edge>): (Boolean) -> Unit = EdgeChange(edges, Edge.Top)

private fun BottomEdgeChange(edges: SnapshotStateList<Edge>): (Boolean) -> Unit = EdgeChange(edges, Edge.Bottom)

private fun StartEdgeChange(edges: SnapshotStateList<Edge>): (Boolean) -> Unit = EdgeChange(edges, Edge.Start)

private fun EndEdgeChange(edges: SnapshotStateList<Edge>): (Boolean) -> Unit = EdgeChange(edges, Edge.End)
