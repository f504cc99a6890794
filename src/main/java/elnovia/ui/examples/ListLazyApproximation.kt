/*
 * Supplies a gallery page of lazy-list examples and the parts they use: height functions that turn
 * a row index into a Dp, and an example that renders such a list. Each height starts at
 * BASE_HEIGHT and adds up to DISTRIBUTE_HEIGHT, either seeded-random, constant, or linear in the
 * index over ROW_MIN_COUNT or ROW_MAX_COUNT rows. RandomHeight10Example puts an
 * approximatingLazyColumn of ROW_MIN_COUNT rows inside a fixed 500 by 500 dp vertical scroll.
 * itemFn builds the column's row factory from the count, a height map, a height function and a
 * text renderer.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

import java.util.HashMap

import kotlin.random.Random

import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.remember
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.layout.Row
import elnovia.ui.layout.approximatingLazyColumn
import elnovia.ui.withModifier

const val ROW_MIN_COUNT = 20
const val ROW_MAX_COUNT = 1000
val BASE_HEIGHT = 90.dp
val DISTRIBUTE_HEIGHT = 550.dp

fun listLazyApproximationExamples(): Gallery {
    return gallery("List View (Lazy Approx.)", ElnoviaExamples.sourceCodeForFile("ListLazyApproximation.kt")) {
        galleryContent()
    }
}

/** An item of the lists: its index, its height, and the number of items in its list. */
data class ExampleItem(val index: Int, val height: Dp, val count: Int)

// Row heights are seeded by index, so a row keeps its height between renders
internal object RandomHeight : (Int) -> Dp {
    /**
     * nextFloat is in [0, 1), so heights run from 90dp up to just under 640dp.
     */
    override fun invoke(index: Int): Dp = BASE_HEIGHT + DISTRIBUTE_HEIGHT * Random(index).nextFloat()
}

internal object ConstantHeight : (Int) -> Dp {
    override fun invoke(index: Int): Dp = BASE_HEIGHT
}

// The Min functions spread the heights over the short lists, the Max ones over the long lists.
internal object IncreasingHeightMin : (Int) -> Dp {
    /**
     * Index 10 gives 90 + 550 * 10 / 20 = 365dp, and index 20 would reach 640dp.
     */
    override fun invoke(index: Int): Dp = BASE_HEIGHT + DISTRIBUTE_HEIGHT * index / ROW_MIN_COUNT
}

internal object DecreasingHeightMin : (Int) -> Dp {
    /**
     * This mirrors the increasing case: index 0 gives 640dp, and index 20 would give 90dp.
     */
    override fun invoke(index: Int): Dp = BASE_HEIGHT + DISTRIBUTE_HEIGHT * (ROW_MIN_COUNT - index) / ROW_MIN_COUNT
}

internal object IncreasingHeightMax : (Int) -> Dp {
    /**
     * Index 500 gives 90 + 550 * 500 / 1000 = 365dp.
     */
    override fun invoke(index: Int): Dp = BASE_HEIGHT + DISTRIBUTE_HEIGHT * index / ROW_MAX_COUNT
}

internal object DecreasingHeightMax : (Int) -> Dp {
    override fun invoke(index: Int): Dp = BASE_HEIGHT + DISTRIBUTE_HEIGHT * (ROW_MAX_COUNT - index) / ROW_MAX_COUNT
}

internal class RandomHeight10Example(
    private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> (ClosureContext, Int) -> Row,
    private val randomHeight: (Int) -> Dp,
    private val renderText: (ElnoviaContext, ExampleItem) -> Unit,
) : (ElnoviaContext) -> Unit {
    override fun invoke(example: ElnoviaContext) = with(example) {
        withModifier(Modifier.height(500.dp).width(500.dp)) {
            scroll(ScrollDirection.VERTICAL) {
                // The map's initial capacity matches the ROW_MIN_COUNT rows the column is given
                // below.
                val heightMap = remember { HashMap<Int, Dp>(ROW_MIN_COUNT) }
                approximatingLazyColumn(ROW_MIN_COUNT, content = itemFn(ROW_MIN_COUNT, heightMap, randomHeight, renderText))
            }
        }
    }
}
