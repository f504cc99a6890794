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
import elnovia.ui.components.text
import elnovia.ui.core.ScrollDirection
import elnovia.ui.layout.Row
import elnovia.ui.layout.approximatingLazyColumn
import elnovia.ui.withModifier

const val ROW_MIN_COUNT = 20
const val ROW_MAX_COUNT = 1000
/**
 * Row heights fall in [90, 640) dp because nextFloat stays below 1. For example, a factor of 0.5
 * gives 365 dp.
 */
val BASE_HEIGHT = 90.dp
val DISTRIBUTE_HEIGHT = 550.dp

fun listLazyApproximationExamples(): Gallery {
    return gallery("List View (Lazy Approx.)", ElnoviaExamples.sourceCodeForFile("ListLazyApproximation.kt")) {
        // Row heights are seeded by index, so a row keeps its height between renders
        val randomHeight: (Int) -> Dp = { index -> BASE_HEIGHT + DISTRIBUTE_HEIGHT * Random(index).nextFloat() }
        val renderText: ElnoviaContext.(ExampleItem) -> Unit = { item -> text(item.toString()) }
        // The first argument is ignored. Each row's height is computed once per index and stored
        // in the given map, so later lookups for the same row reuse it instead of calling the
        // height function again.
        val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, ElnoviaContext.(ExampleItem) -> Unit) -> ClosureContext.(Int) -> Row =
            { _, heightMap, height, render ->
                { index ->
                    val rowHeight = heightMap.getOrPut(index) { height(index) }
                    Row(rowHeight) { render(ExampleItem("Item $index")) }
                }
            }

        example("$ROW_MIN_COUNT rows") {
            withModifier(Modifier.height(500.dp).width(500.dp)) {
                scroll(ScrollDirection.VERTICAL) {
                    // Remembered so the cached heights survive recomposition. The initial capacity
                    // matches the row count.
                    val heightMap = remember { HashMap<Int, Dp>(ROW_MIN_COUNT) }
                    approximatingLazyColumn(ROW_MIN_COUNT, content = itemFn(ROW_MIN_COUNT, heightMap, randomHeight, renderText))
                }
            }
        }

        example("$ROW_MAX_COUNT rows") {
            withModifier(Modifier.height(500.dp).width(500.dp)) {
                scroll(ScrollDirection.VERTICAL) {
                    val heightMap = remember { HashMap<Int, Dp>(ROW_MAX_COUNT) }
                    approximatingLazyColumn(ROW_MAX_COUNT, content = itemFn(ROW_MAX_COUNT, heightMap, randomHeight, renderText))
                }
            }
        }
    }
}
