package elnovia.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.ui.components.LocalScrollViewport

/** A row of a lazy column: the [key] its measured height is kept under, and its body. */
class Row(val key: Any?, val body: ElnoviaContext.() -> Unit)

/** How the sizes of the items not measured yet are guessed: from the mean of some of the sizes measured. */
class ApproximationStrategyFactory internal constructor(internal val sampleSize: Int, internal val flexible: Boolean)

/** Guesses from the first [sampleSize] sizes measured, and keeps that guess. */
fun lazyApproximationStrategyFactory(sampleSize: Int) = ApproximationStrategyFactory(sampleSize, flexible = false)

/** Guesses from the last [sampleSize] sizes measured, so the guess follows items that change size. */
fun flexibleApproximationStrategyFactory(sampleSize: Int) = ApproximationStrategyFactory(sampleSize, flexible = true)

/** The sizes of the items along one axis, by key: the largest measured, or the guess for those not measured. */
internal class AxisSizes(private val factory: ApproximationStrategyFactory, private val default: Int) {
  private val measured = HashMap<Any?, Int>()
  private val samples = ArrayDeque<Int>()
  private var sampleSum = 0L

  val guess: Int get() = if (samples.isEmpty()) default else (sampleSum / samples.size).toInt()

  operator fun get(key: Any?): Int = measured[key] ?: guess

  fun record(key: Any?, size: Int) {
    measured[key] = maxOf(measured[key] ?: 0, size)
    if (factory.flexible || samples.size < factory.sampleSize) {
      samples.addLast(size)
      sampleSum += size
      if (samples.size > factory.sampleSize) sampleSum -= samples.removeFirst()
    }
  }

  /** The indices of [count] items keyed by [keyOf] that fall in [from] until [to], after the first [fixed] ones, which are always in. */
  fun inRange(count: Int, keyOf: (Int) -> Any?, from: Int, to: Int, fixed: Int = 0): List<Int> {
    val shown = (0 until minOf(fixed, count)).toMutableList()
    var position = 0
    for (index in 0 until count) {
      val end = position + this[keyOf(index)]
      if (index >= fixed && end >= from && position <= to) shown += index
      if (position > to) break
      position = end
    }
    return shown
  }

  fun positions(count: Int, keyOf: (Int) -> Any?): IntArray {
    val positions = IntArray(count + 1)
    for (index in 0 until count) positions[index + 1] = positions[index] + this[keyOf(index)]
    return positions
  }
}

private val everything = ApproximationStrategyFactory(Int.MAX_VALUE, flexible = true)

/** The part of this layout that shows in the scroll area around it (all of it, up to the constraints, outside one). */
@Composable
private fun visibleArea(): (LayoutCoordinates?, Constraints) -> IntRect {
  val viewport = LocalScrollViewport.current
  return { coordinates, constraints ->
    val fallback = IntSize(
      if (constraints.hasBoundedWidth) constraints.maxWidth else 4_000,
      if (constraints.hasBoundedHeight) constraints.maxHeight else 4_000,
    )
    viewport?.visibleIn(coordinates, fallback) ?: IntRect(0, 0, fallback.width, fallback.height)
  }
}

/** A column of [itemCount] rows, inside a vertical scroll, that composes only the rows in view; a row's height, once measured, is kept by its key. */
fun ElnoviaContext.heightKeyBasedLazyColumn(itemCount: Int, content: ClosureContext.(Int) -> Row) =
  emit { LazyColumnOf(itemCount, { ClosureContextOf.content(it).key }) { ClosureContextOf.content(it) } }

/** A column of [itemCount] rows, inside a vertical scroll, that composes only the rows in view and guesses the height of the others from those measured. */
fun ElnoviaContext.approximatingLazyColumn(itemCount: Int, content: (ClosureContext, Int) -> Row) =
  emit { LazyColumnOf(itemCount, { it }) { content(ClosureContextOf, it) } }

private object ClosureContextOf : ClosureContext

@Composable
private fun LazyColumnOf(itemCount: Int, keyOf: (Int) -> Any?, rowOf: (Int) -> Row) {
  val visible = visibleArea()
  val density = LocalDensity.current
  val sizes = remember { AxisSizes(everything, with(density) { 20.dp.roundToPx() }) }
  val placement = remember { arrayOfNulls<LayoutCoordinates>(1) }
  SubcomposeLayout(Modifier.onPlaced { placement[0] = it }) { constraints ->
    val area = visible(placement[0], constraints)
    val child = Constraints(maxWidth = constraints.maxWidth)
    val shown = sizes.inRange(itemCount, keyOf, area.top, area.bottom).map { index ->
      val row = rowOf(index)
      val placeables = subcompose(index to row.key) { runPlain { RootContext.(row.body)() } }.map { it.measure(child) }
      sizes.record(keyOf(index), placeables.maxOfOrNull { it.height } ?: 0)
      index to placeables
    }
    val positions = sizes.positions(itemCount, keyOf)
    val width = shown.flatMap { it.second }.maxOfOrNull { it.width }?.coerceAtLeast(constraints.minWidth) ?: constraints.minWidth
    layout(width, positions[itemCount]) {
      for ((index, placeables) in shown) placeables.forEach { it.place(0, positions[index]) }
    }
  }
}

/**
 * A grid of [numberOfRows] by [numberOfColumns] cells, inside a scroll, that composes only the
 * cells in view; the first [headerRows] rows and [headerColumns] columns stay in view. A column is
 * as wide as its widest cell measured, a row as high as its highest; the sizes of those not
 * measured yet are guessed as the strategies say.
 */
fun ElnoviaContext.lazyTable(
  numberOfRows: Int,
  numberOfColumns: Int,
  rowApproximationStrategyFactory: ApproximationStrategyFactory,
  columnApproximationStrategyFactory: ApproximationStrategyFactory,
  headerRows: Int = 0,
  headerColumns: Int = 0,
  rowKey: (Int) -> Any = { it },
  columnKey: (Int) -> Any = { it },
  cell: (Int, Int) -> ElnoviaContext.() -> Unit,
) = emit {
  LazyTableOf(numberOfRows, numberOfColumns, rowApproximationStrategyFactory, columnApproximationStrategyFactory, headerRows, headerColumns, rowKey, columnKey, cell)
}

@Composable
private fun LazyTableOf(
  numberOfRows: Int, numberOfColumns: Int, rowStrategy: ApproximationStrategyFactory, columnStrategy: ApproximationStrategyFactory,
  headerRows: Int, headerColumns: Int, rowKey: (Int) -> Any, columnKey: (Int) -> Any, cell: (Int, Int) -> ElnoviaContext.() -> Unit,
) {
  val visible = visibleArea()
  val density = LocalDensity.current
  val rowSizes = remember { AxisSizes(rowStrategy, with(density) { 20.dp.roundToPx() }) }
  val columnSizes = remember { AxisSizes(columnStrategy, with(density) { 40.dp.roundToPx() }) }
  val placement = remember { arrayOfNulls<LayoutCoordinates>(1) }
  SubcomposeLayout(Modifier.onPlaced { placement[0] = it }) { constraints ->
    val area = visible(placement[0], constraints)
    val rows = rowSizes.inRange(numberOfRows, rowKey, area.top, area.bottom, headerRows)
    val columns = columnSizes.inRange(numberOfColumns, columnKey, area.left, area.right, headerColumns)
    val cells = rows.flatMap { row ->
      columns.map { column ->
        val content = cell(row, column)
        Triple(row, column, subcompose(rowKey(row) to columnKey(column)) { runPlain { RootContext.content() } })
      }
    }
    for ((_, column, measurables) in cells) columnSizes.record(columnKey(column), measurables.maxOfOrNull { it.maxIntrinsicWidth(Constraints.Infinity) } ?: 0)
    for ((row, column, measurables) in cells) {
      rowSizes.record(rowKey(row), measurables.maxOfOrNull { it.maxIntrinsicHeight(columnSizes[columnKey(column)]) } ?: 0)
    }
    val rowPositions = rowSizes.positions(numberOfRows, rowKey)
    val columnPositions = columnSizes.positions(numberOfColumns, columnKey)
    val placed = cells.map { (row, column, measurables) ->
      val size = Constraints.fixed(columnSizes[columnKey(column)], rowSizes[rowKey(row)])
      Triple(row, column, measurables.map { it.measure(size) })
    }
    layout(columnPositions[numberOfColumns], rowPositions[numberOfRows]) {
      // Header rows and columns keep to the top and the start of the view, over the cells.
      val top = area.top.coerceAtLeast(0)
      val left = area.left.coerceAtLeast(0)
      for ((row, column, placeables) in placed) {
        val y = if (row < headerRows) top + rowPositions[row] else rowPositions[row]
        val x = if (column < headerColumns) left + columnPositions[column] else columnPositions[column]
        val z = (if (row < headerRows) 1f else 0f) + (if (column < headerColumns) 1f else 0f)
        placeables.forEach { it.place(x, y, z) }
      }
    }
  }
}

/** What the body of a [table] calls: [row] starts a row of cells. */
interface TableScope : ElnoviaContext {
  fun row(body: ElnoviaContext.() -> Unit)
}

/** Where a table's row starts among its cells. */
private object RowStart : ParentDataModifier {
  override fun Density.modifyParentData(parentData: Any?) = this@RowStart
}

private object TableScopeOf : TableScope {
  override fun row(body: ElnoviaContext.() -> Unit) {
    emit { RowMarker() }
    body()
  }
}

@Composable
private fun RowMarker() = Layout({}, RowStart) { _, _ -> layout(0, 0) {} }

/** A table of [columns] columns whose body lays out its rows: each column as wide as its widest cell, each row as high as its highest. */
fun ElnoviaContext.table(columns: Int, body: TableScope.() -> Unit) = emit { TableOf(columns, body) }

@Composable
private fun TableOf(columns: Int, body: TableScope.() -> Unit) = Layout({ runPlain { TableScopeOf.body() } }) { measurables, _ ->
  val rows = mutableListOf<MutableList<Measurable>>()
  for (measurable in measurables) {
    if (measurable.parentData === RowStart) rows += mutableListOf<Measurable>()
    else if (rows.isEmpty()) rows += mutableListOf(measurable)
    else rows.last() += measurable
  }
  val cells = rows.map { it.take(columns) }
  val widths = IntArray(columns)
  cells.forEach { row -> row.forEachIndexed { column, cell -> widths[column] = maxOf(widths[column], cell.maxIntrinsicWidth(Constraints.Infinity)) } }
  val heights = cells.map { row -> row.withIndex().maxOfOrNull { (column, cell) -> cell.maxIntrinsicHeight(widths[column]) } ?: 0 }
  val placeables: List<List<Placeable>> = cells.mapIndexed { index, row -> row.mapIndexed { column, cell -> cell.measure(Constraints.fixed(widths[column], heights[index])) } }
  layout(widths.sum(), heights.sum()) {
    var y = 0
    placeables.forEachIndexed { index, row ->
      var x = 0
      row.forEachIndexed { column, placeable ->
        placeable.place(x, y)
        x += widths[column]
      }
      y += heights[index]
    }
  }
}
