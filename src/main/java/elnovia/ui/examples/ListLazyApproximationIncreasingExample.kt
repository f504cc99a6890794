/*
 * Displays 1,000 rows in a vertically scrolling approximating lazy column inside a fixed 500 by
 * 500 dp area. The class is itself a render function over ElnoviaContext, and invoke nests
 * withModifier, then scroll, then a remembered height map, then the column. The row content comes
 * from itemFn, which receives the row count, that map, the increasing height function and the text
 * renderer.
 */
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

internal class IncreasingHeightMax1000Example(
  private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> (ClosureContext, Int) -> Row,
  private val increasingHeightMax: (Int) -> Dp,
  private val renderText: (ElnoviaContext, ExampleItem) -> Unit,
) : (ElnoviaContext) -> Unit {

  override fun invoke(context: ElnoviaContext) {
    context.withModifier(
      Modifier
        .height(500.dp)
        .width(500.dp),
    ) {
      scroll(ScrollDirection.VERTICAL) {
        // Heights of the rendered items, kept across recompositions
        val increasingHeightCache: HashMap<Int, Dp> =
          remember {
            // The initial capacity of 1000 matches the number of rows.
            HashMap(1000)
          }
        // itemCount and the first itemFn argument are separate literals that are both 1000, so
        // they have to be changed together.
        approximatingLazyColumn(
          itemCount = 1_000,
          content =
            itemFn(
              1000,
              increasingHeightCache,
              increasingHeightMax,
              renderText,
            ),
        )
      }
    }
  }
}
