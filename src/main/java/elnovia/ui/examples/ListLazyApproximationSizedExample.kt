/*
 * Lays out 1,000 rows in a vertically scrolling approximating lazy column clipped to 500 by 500
 * dp, with the same nesting as the increasing-height example. Only the injected height function
 * differs: constantHeight goes to itemFn together with the remembered height map and renderText.
 * The row builder that itemFn returns becomes the column's content.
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

internal class ConstantHeight1000Example(
  private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> (ClosureContext, Int) -> Row,
  private val constantHeight: (Int) -> Dp,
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
        val heightMap: HashMap<Int, Dp> =
          remember {
            // Sized up front for the 1000 rows.
            HashMap(1000)
          }
        // The two 1000 values, itemCount and itemFn's count, are separate literals and must stay
        // equal.
        approximatingLazyColumn(
          itemCount = 1_000,
          content =
            itemFn(
              1000,
              heightMap,
              constantHeight,
              renderText,
            ),
        )
      }
    }
  }
}
