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
	// A fixed 500 by 500 box gives the scroll area a bounded viewport.
	withModifier(Modifier.height(500.dp).width(500.dp)) {

		scroll(ScrollDirection.VERTICAL) {

			// Measured item heights, kept across recompositions
			val heightMap = remember(Unit) {
				HashMap<Int, Dp>(20)
			}

			// Both counts are 20 so the item builder and column agree on valid indices.
			approximatingLazyColumn(20, item = itemFn(20, heightMap, increasingHeightMin, renderText))
		}
	}
}
