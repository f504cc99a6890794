/*
 * Renders an approximating lazy column of 1000 items, with each row built by the injected itemFn
 * from a height map kept through context.remember, the constantHeight function and the text
 * renderer.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.Dp
import java.util.HashMap
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.remember
import elnovia.ui.layout.Row
import elnovia.ui.layout.approximatingLazyColumn

internal class ListLazyApproximationConstantHeightScroll(
    private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> ClosureContext.(Int) -> Row,
    private val constantHeight: (Int) -> Dp,
    private val renderText: (ElnoviaContext, ExampleItem) -> Unit,
) : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        // Initial capacity 1000 matches the item count passed below.
        val heightMap = context.remember { HashMap<Int, Dp>(1000) }

        context.approximatingLazyColumn(
            itemCount = 1000,
            content = itemFn(1000, heightMap, constantHeight, renderText),
        )
    }
}
