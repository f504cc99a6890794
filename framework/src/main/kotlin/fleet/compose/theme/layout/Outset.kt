package fleet.compose.theme.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

/** The inverse of padding: what follows extends by [outset] beyond this node on every side. */
fun Modifier.outset(outset: Dp) = layout { measurable, constraints ->
  val d = outset.roundToPx()
  val placeable = measurable.measure(constraints.offset(2 * d, 2 * d))
  layout((placeable.width - 2 * d).coerceAtLeast(0), (placeable.height - 2 * d).coerceAtLeast(0)) {
    placeable.place(-d, -d)
  }
}
