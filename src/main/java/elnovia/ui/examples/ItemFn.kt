/*
 * Curries a row factory: given a count, height map and height function, it returns an ItemRow that
 * builds a keyed Row for each index.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.Dp
import java.util.HashMap
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.ui.layout.Row

internal class ItemFn(
  val renderText: (ElnoviaContext, ExampleItem) -> Unit,
) : (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> (ClosureContext, Int) -> Row {
  /**
   * The returned rows render with the renderer given at construction.
   */
  override operator fun invoke(
    count: Int,
    heightMap: HashMap<Int, Dp>,
    heightFn: (Int) -> Dp,
    renderFn: (ElnoviaContext, ExampleItem) -> Unit
  ): (ClosureContext, Int) -> Row =
    ItemRow(
      heightMap,
      heightFn,
      renderText,
      count
    )
}
