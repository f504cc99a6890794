/*
 * Draws two 80 dp shapes with the same cyan border, magenta fill and rounded corners: one from
 * Compose's plain border and background modifiers, one from the surface modifier, so they can be
 * compared. The top corners follow topCornerRadius and the bottom corners follow
 * bottomCornerRadius. The selected edges reach only the surface modifier.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ElnoviaRowScope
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
import fleet.compose.theme.surface
import fleet.util.EnumSet

internal fun ElnoviaRowScope.CornerPreviewRow(
    edges: SnapshotStateList<Edge>,
    topCornerRadius: MutableState<Dp>,
    bottomCornerRadius: MutableState<Dp>,
) {
            val borderWidth = 4.dp
            val size = 80.dp
            val borderColor = Color.Cyan
            val backgroundColor = Color.Magenta
            // An empty list yields an empty set from noneOf instead of going through copyOf.
            val edgeSet = if (edges.isEmpty()) EnumSet.noneOf<Edge>() else EnumSet.copyOf(edges)
            // Both top corners share one radius and both bottom corners share another, so a top of
            // 8 dp and a bottom of 0 dp rounds only the upper side.
            val shape = RoundedCornerShape(topStart = topCornerRadius.value, topEnd = topCornerRadius.value,
                    bottomEnd = bottomCornerRadius.value, bottomStart = bottomCornerRadius.value)
            // Plain border/background modifiers next to the surface modifier for comparison
            Spacer(Modifier.border(borderWidth, borderColor, shape).background(backgroundColor, shape).size(size))
            Spacer(Modifier.surface(backgroundColor, borderWidth, borderColor, shape, edgeSet).size(size))
        }
