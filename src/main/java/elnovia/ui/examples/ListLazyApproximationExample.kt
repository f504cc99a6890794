/*
 * Builds example screens that each show a vertically scrolling approximatingLazyColumn with a
 * fixed item count. Each example remembers a HashMap from item index to Dp and passes it to a
 * caller-supplied itemFn, together with a height function and a text renderer. The function that
 * itemFn returns becomes the column content for each index. The increasing and decreasing variants
 * frame the scroll in a 500 by 500 dp box, while the 1000-item random-height variant does not.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.HashMap
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.remember
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.layout.Row
import elnovia.ui.layout.approximatingLazyColumn
import elnovia.ui.withModifier

/**
 * itemFn is called each time this body runs, and its returned per-index function is handed to the
 * column as content.
 */
internal fun ElnoviaContext.listLazyApproximationExample(
	itemFn: (
		count: Int,
		heightMap: HashMap<Int, Dp>,
		increasingHeightMin: (Int) -> Dp,
		renderText: ElnoviaContext.(item: ExampleItem) -> Unit,
	) -> ClosureContext.(Int) -> Row,
	increasingHeightMin: (Int) -> Dp,
	renderText: ElnoviaContext.(item: ExampleItem) -> Unit,
) {
	withModifier(Modifier.height(500.dp).width(500.dp)) {

		scroll(ScrollDirection.VERTICAL) {

			// Measured item heights, kept across recompositions
			val heightMap = remember(Unit) {
				// java.util.HashMap rounds the initial capacity of 20 up to 32 buckets, so 20
				// entries stay under the resize threshold of 24 set by the default 0.75 load
				// factor.
				HashMap<Int, Dp>(20)
			}

			// The same count of 20 goes both to the column and to itemFn, so the two agree on how
			// many items exist.
			approximatingLazyColumn(20, content = itemFn(20, heightMap, increasingHeightMin, renderText))
		}
	}
}

// The example of the increasing heights of the short list.
internal fun IncreasingHeightMin10Example(
	itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, ElnoviaContext.(ExampleItem) -> Unit) -> ClosureContext.(Int) -> Row,
	increasingHeightMin: (Int) -> Dp,
	renderText: ElnoviaContext.(ExampleItem) -> Unit,
): ElnoviaContext.() -> Unit = { listLazyApproximationExample(itemFn, increasingHeightMin, renderText) }

/**
 * Implementing (ElnoviaContext) -> Unit lets an instance be passed wherever a render function is
 * expected.
 */
internal class DecreasingHeightMin10Example(
    private val itemFn: (count: Int, knownItemHeights: HashMap<Int, Dp>, approximateItemHeight: (Int) -> Dp, itemRenderFn: ElnoviaContext.(ExampleItem) -> Unit) -> ClosureContext.(Int) -> Row,
    private val decreasingHeightMin: (Int) -> Dp,
    private val renderText: ElnoviaContext.(ExampleItem) -> Unit
) : (ElnoviaContext) -> Unit {
    /**
     * The layout matches listLazyApproximationExample, but this remember call has no explicit key
     * and the height function is the decreasing one.
     */
    override fun invoke(elnoviaContext: ElnoviaContext) {
        elnoviaContext.withModifier(Modifier.height(500.dp).width(500.dp)) {
            scroll(ScrollDirection.VERTICAL) {
                // Heights of items measured so far, kept across recompositions
                val heightMap = remember { HashMap<Int, Dp>(20) }
                approximatingLazyColumn(20, content = itemFn(20, heightMap, decreasingHeightMin, renderText))
            }
        }
    }
}

internal class RandomHeight1000Example(
    private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> ClosureContext.(Int) -> Row,
    private val randomHeight: (Int) -> Dp,
    private val renderText: (ElnoviaContext, ExampleItem) -> Unit,
) : (ElnoviaContext) -> Unit {
    override fun invoke(scope: ElnoviaContext) {
        scope.scroll(direction = ScrollDirection.VERTICAL) {
            // A capacity of 1000 rounds up to 1024, so the map still resizes once it holds more
            // than 768 entries.
            val heightMap = remember { HashMap<Int, Dp>(1000) }

            // Shows all 1000 items inside a vertical scroll, the count itemFn receives.
            approximatingLazyColumn(
                itemCount = 1000,
                content = itemFn(1000, heightMap, randomHeight, renderText),
            )
        }
    }
}
