/*
 * Renders one list item: gets the height for its index through the shared height map and the
 * height function, then passes an ExampleItem of index, height and count to renderText.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.Dp
import fleet.util.computeIfAbsentShim
import java.util.HashMap
import elnovia.ElnoviaContext

internal class ExampleItemRenderer(
  private val heightMap: HashMap<Int, Dp>,
  private val index: Int,
  private val height: (Int) -> Dp,
  private val renderText: (ElnoviaContext, ExampleItem) -> Unit,
  private val count: Int
) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    val cachedHeight = heightMap.computeIfAbsentShim(index, height)

    renderText(context, ExampleItem(index, cachedHeight, count))
  }
}
