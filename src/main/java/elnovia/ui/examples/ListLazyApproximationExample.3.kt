package elnovia.ui.examples

import androidx.compose.ui.unit.Dp
import java.util.HashMap
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.remember
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.layout.Row
import elnovia.ui.layout.approximatingLazyColumn

internal class ListLazyApproximationExample(
    private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> ClosureContext.(Int) -> Row,
    private val randomHeight: (Int) -> Dp,
    private val renderText: (ElnoviaContext, ExampleItem) -> Unit,
) : (ElnoviaContext) -> Unit {
    override fun invoke(scope: ElnoviaContext) {
        scope.scroll(direction = ScrollDirection.VERTICAL) {
            // Built inside remember, presized for 1000 entries and shared by all item closures.
            val heightMap = remember { HashMap<Int, Dp>(1000) }

            // Shows 20 items inside a vertical scroll, while itemFn still receives 1000.
            approximatingLazyColumn(
                itemCount = 20,
                content = itemFn(1000, heightMap, randomHeight, renderText),
            )
        }
    }
}
