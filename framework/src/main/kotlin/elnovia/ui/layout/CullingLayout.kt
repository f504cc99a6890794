package elnovia.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** The scope of a culling layout's measure block: [layout] composes the content for the visible part. */
class CullingLayoutMeasureScope internal constructor(
  private val scope: SubcomposeMeasureScope,
  private val visible: Rect?,
) : SubcomposeMeasureScope by scope {
  /**
   * A layout of [width] by [height] whose content, composed by [placementBlock] for the bounds of
   * it that the window shows, is placed at its top left.
   */
  fun layout(width: Int, height: Int, placementBlock: ElnoviaContext.(IntRect) -> Unit): MeasureResult {
    val bounds = visible?.roundToIntRect()?.intersect(IntRect(0, 0, width, height)) ?: IntRect(0, 0, width, height)
    val placeables = scope.subcompose(Unit) { runPlain { RootContext.placementBlock(bounds) } }
      .map { it.measure(Constraints(maxWidth = width, maxHeight = height)) }
    return scope.layout(width, height) { placeables.forEach { it.place(0, 0) } }
  }

  @JvmName("pxToDp")
  fun toDp(px: Int): Dp = px.toDp()
}

/** A layout whose content is composed while it is measured, for the part of it that is visible. */
fun ElnoviaContext.CullingLayout(
  modifier: Modifier = Modifier,
  measure: CullingLayoutMeasureScope.(Constraints) -> MeasureResult,
) = emit { CullingLayoutOf(modifier, measure) }

@Composable
private fun CullingLayoutOf(modifier: Modifier, measure: CullingLayoutMeasureScope.(Constraints) -> MeasureResult) {
  var visible by remember { mutableStateOf<Rect?>(null) }
  SubcomposeLayout(modifier.onPlaced { visible = it.boundsInRoot().translate(-it.positionInRoot()) }) { constraints ->
    CullingLayoutMeasureScope(this, visible).measure(constraints)
  }
}
