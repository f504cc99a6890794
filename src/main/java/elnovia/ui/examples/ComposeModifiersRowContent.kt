/*
 * Draws two 80 dp spacers in a row, each with a red outline on the selected edges and corners
 * shaped from the current top and bottom radii. The first fills through the surface modifier with
 * a cyan border, and the second through a plain magenta background. The edge list and radius
 * states are read on each invoke, so changes show on the next call.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.Edge
import fleet.compose.theme.outline
import fleet.compose.theme.surface
import fleet.util.EnumSet

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class ComposeModifiersRowContent(
  private val edges: SnapshotStateList<Edge>,
  private val topCornerRadius: MutableState<Dp>,
  private val bottomCornerRadius: MutableState<Dp>,
) : (RowScope) -> Unit {
  override fun invoke(rowScope: RowScope) {
    // These style values are shared by both spacers, so changing one here changes both.
    var borderWidth = 4.dp
    var size = 80.dp
    var outlineColor = Color.Red
    var interiorColor = Color.Magenta
    var surfaceColor = Color.Cyan
    // One bit per selected edge, by ordinal; no selection gives an empty set
    val edgeBitSet =
      if (edges.isEmpty()) EnumSet(0UL, Edge.entries)
      else EnumSet<Edge>(edges.fold(0UL) { acc, edge -> acc or (1UL.shl(edge.ordinal)) }, Edge.entries)

    // Top corners take topCornerRadius and bottom corners take bottomCornerRadius: for example, 12
    // dp and 0 dp give a shape rounded only on top.
    var shape = RoundedCornerShape(
      topStart = topCornerRadius.value,
      topEnd = topCornerRadius.value,
      bottomEnd = bottomCornerRadius.value,
      bottomStart = bottomCornerRadius.value)

    // The cast throws ClassCastException unless rowScope is a ElnoviaContext. Each RTenterScope here
    // is matched by an RTexitScope after its Spacer.
    RTenterScope(rowScope as ElnoviaContext, 580)
    // With the context as receiver, the outline and surface of this spacer draw only on the edges
    // set in edgeBitSet.
    with(rowScope as ElnoviaContext) {
      Spacer(
        modifier = Modifier
        .outline(
          width = borderWidth,
          color = outlineColor,
          shape = shape,
          enabledEdges = edgeBitSet)
        .surface(
          color = interiorColor,
          borderWidth = borderWidth,
          borderColor = surfaceColor,
          shape = shape,
          enabledEdges = edgeBitSet)
        .size(size))
    }
    RTexitScope(rowScope as ElnoviaContext)
    // The second spacer opens its scope only after the first one has closed, so the two scopes
    // never overlap.
    RTenterScope(rowScope as ElnoviaContext, 581)
    with(rowScope as ElnoviaContext) {
      // The outline and size match the first spacer, but background takes no edge set, so the
      // magenta fill covers the whole shape whatever edges are selected.
      Spacer(
        modifier = Modifier
        .outline(
          width = borderWidth,
          color = outlineColor,
          shape = shape,
          enabledEdges = edgeBitSet)
        .background(
          color = interiorColor,
          shape = shape)
        .size(size))
    }
    RTexitScope(rowScope as ElnoviaContext)
  }
}
