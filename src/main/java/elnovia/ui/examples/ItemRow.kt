/*
 * Maps an index to a Row keyed by that index, whose body is an ItemRowContent carrying the shared
 * height map, height function, renderer and count.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.Dp
import java.util.HashMap
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.ui.layout.Row

internal class ItemRow(
  val heightMap: HashMap<Int, Dp>,
  val heightFn: (Int) -> Dp,
  val renderText: (ElnoviaContext, ExampleItem) -> Unit,
  val count: Int
) : (ClosureContext, Int) -> Row {
  override fun invoke(context: ClosureContext, i: Int): Row = Row(
    key = i,
    body = ItemRowContent(
      i,
      heightMap,
      heightFn,
      renderText,
      count
    )
  )
}
