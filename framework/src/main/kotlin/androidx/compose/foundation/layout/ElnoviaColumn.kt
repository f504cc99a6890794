/*
 * Bridges Compose's Column to plain code and adds a stretching variant. The public Column builds
 * the modifier chain, then picks Compose's Column or a custom Layout depending on
 * propagateMinConstraints. The custom layout first measures the children without weight, with
 * unbounded height. It then shares the bounded height they leave among the weighted children, in
 * proportion to their weights. Each child is placed at the arrangement's offset, with its own or
 * the column's horizontal alignment. Its content gets weight and align from StretchingColumnScope,
 * which records them as ColumnChildData.
 */
@file:JvmName("ElnoviaColumnKt")

package androidx.compose.foundation.layout

import androidx.compose.foundation.focusable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.constrainHeight
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** The receiver of a bridged Column's content: Compose's scope and a context at once. */
interface ElnoviaColumnScope : ColumnScope, ElnoviaContext

/**
 * Every ColumnScope member goes to the given scope; on the stretching path that scope is
 * StretchingColumnScope, so weight and align yield ColumnChildData rather than Compose's own
 * parent data.
 */
private class ColumnScopeOf(scope: ColumnScope) : ElnoviaColumnScope, ColumnScope by scope

/**
 * Compose's Column for plain code; with [propagateMinConstraints] its children get its minimum
 * width, so that a column of fixed width stretches each of them to it. An [isScrollable] column
 * scrolls what does not fit; a [focusable] one can take the focus itself.
 */
fun ElnoviaContext.Column(
  modifier: Modifier = Modifier,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  propagateMinConstraints: Boolean = false,
  isScrollable: Boolean = false,
  focusable: Boolean = false,
  content: ElnoviaColumnScope.() -> Unit,
) = emit {
  // Modifiers are chained in order, so focusable sits outside verticalScroll in the chain.
  var columnModifier = modifier
  if (focusable) columnModifier = columnModifier.focusable()
  // The scroll state is remembered inside this call, so the scroll position lasts across
  // recompositions of the same call site.
  if (isScrollable) columnModifier = columnModifier.verticalScroll(rememberScrollState())
  // The stretching layout keeps minWidth in each child's constraints: a column of fixed 200 px
  // width measures every child with minWidth 200, so each is at least 200 px wide.
  if (propagateMinConstraints) StretchingColumnOf(columnModifier, verticalArrangement, horizontalAlignment, content)
  else ColumnOf(columnModifier, verticalArrangement, horizontalAlignment, content)
}

/**
 * Non-skippable, as with the stretching path's caller, so the plain content runs on each
 * recomposition of the caller.
 */
@Composable
@NonSkippableComposable
private fun ColumnOf(
  modifier: Modifier,
  verticalArrangement: Arrangement.Vertical,
  horizontalAlignment: Alignment.Horizontal,
  content: ElnoviaColumnScope.() -> Unit,
) = Column(modifier, verticalArrangement, horizontalAlignment) { runPlain { ColumnScopeOf(this).content() } }

/** What a child of a stretching column asked for: its share of the free height, or its own alignment. */
private class ColumnChildData(val weight: Float = 0f, val alignment: Alignment.Horizontal? = null) : ParentDataModifier {
  /**
   * Ignores the parent data it is given and returns itself, so a child keeps one ColumnChildData
   * only; a weight and an align on the same child do not combine.
   */
  override fun Density.modifyParentData(parentData: Any?) = this@ColumnChildData
}

/**
 * Weight ignores fill, since a weighted child is always given an exact height; both alignBy forms
 * leave the modifier as it is, so such children keep the column's alignment.
 */
private object StretchingColumnScope : ColumnScope {
  override fun Modifier.weight(weight: Float, fill: Boolean) = this then ColumnChildData(weight = weight)
  override fun Modifier.align(alignment: Alignment.Horizontal) = this then ColumnChildData(alignment = alignment)
  override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine) = this
  override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int) = this
}

/**
 * A custom Layout, not Compose's Column: the content runs as plain code with ColumnScopeOf
 * wrapping StretchingColumnScope, and each child's ColumnChildData is read back as parent data.
 */
@Composable
private fun StretchingColumnOf(
  modifier: Modifier,
  verticalArrangement: Arrangement.Vertical,
  horizontalAlignment: Alignment.Horizontal,
  content: ElnoviaColumnScope.() -> Unit,
) = Layout({ runPlain { ColumnScopeOf(StretchingColumnScope).content() } }, modifier) { measurables, constraints ->
  val child = constraints.copy(minHeight = 0)
  // A child without ColumnChildData, or with weight 0, counts as fixed.
  val weights = measurables.map { (it.parentData as? ColumnChildData)?.weight ?: 0f }
  // Fixed children are measured first with unbounded height so they take their own height;
  // weighted ones get null here and wait for the free space.
  val fixed = measurables.mapIndexed { i, m -> if (weights[i] > 0f) null else m.measure(child.copy(maxHeight = Constraints.Infinity)) }
  // Free height is what the fixed children leave of a bounded maximum height, never below 0; in an
  // unbounded column weighted children get 0. Example: max height 300 and fixed heights 80 and 40
  // give free = 180.
  val free = if (constraints.hasBoundedHeight) (constraints.maxHeight - fixed.sumOf { it?.height ?: 0 }).coerceAtLeast(0) else 0
  // A weighted child gets free × weight ÷ total weight, truncated, as both min and max height.
  // Example: free 180 and weights 1 and 2 give 60 and 120. The sum of weights is above 0 whenever
  // this branch runs, since it runs only for a child with weight above 0.
  val placeables = measurables.mapIndexed { i, m ->
    fixed[i] ?: (free * weights[i] / weights.sum()).toInt().let { m.measure(child.copy(minHeight = it, maxHeight = it)) }
  }
  // Width is the widest child but at least minWidth; with no children it is minWidth.
  val width = placeables.maxOfOrNull { it.width }?.coerceAtLeast(constraints.minWidth) ?: constraints.minWidth
  // Height is the children's total height, clamped into the constraints' height range.
  val height = constraints.constrainHeight(placeables.sumOf { it.height })
  val positions = IntArray(placeables.size)
  // The arrangement writes each child's top offset into positions; Arrangement.Top with heights 80
  // and 40 gives 0 and 80.
  with(verticalArrangement) { arrange(height, placeables.map { it.height }.toIntArray(), positions) }
  layout(width, height) {
    // A child's own align takes the place of the column's horizontalAlignment; align receives the
    // layout direction, so start and end follow it.
    placeables.forEachIndexed { i, p ->
      val alignment = (measurables[i].parentData as? ColumnChildData)?.alignment ?: horizontalAlignment
      p.place(alignment.align(p.width, width, layoutDirection), positions[i])
    }
  }
}
