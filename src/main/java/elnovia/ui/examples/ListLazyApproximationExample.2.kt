package elnovia.ui.examples

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.remember
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.layout.Row
import elnovia.ui.layout.approximatingLazyColumn
import elnovia.ui.withModifier

/**
 * Implementing (ElnoviaContext) -> Unit lets an instance be passed wherever a render function is
 * expected.
 */
internal class ListLazyApproximationExample(
    private val itemFn: (count: Int, knownItemHeights: HashMap<Int, Dp>, approximateItemHeight: (Int) -> Dp, itemRenderFn: ElnoviaContext.(ExampleItem) -> Unit) -> ClosureContext.(Int) -> Row,
    private val decreasingHeightMin: (Int) -> Dp,
    private val renderText: ElnoviaContext.(ExampleItem) -> Unit
) : (ElnoviaContext) -> Unit {
    override fun invoke(elnoviaContext: ElnoviaContext) {
        // The fixed 500.dp height gives the vertical scroll a bounded viewport.
        elnoviaContext.withModifier(Modifier.height(500.dp).width(500.dp)) {
            scroll(ScrollDirection.VERTICAL) {
                // Heights of items measured so far, kept across recompositions
                val heightMap = remember { HashMap<Int, Dp>(20) }
                // The count 20 is passed both to the column and to itemFn, so the two must be
                // changed together.
                approximatingLazyColumn(20, itemFn = itemFn(20, heightMap, decreasingHeightMin, renderText))
            }
        }
    }
}
