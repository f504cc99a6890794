/*
 * Builds a 500 by 500 dp vertically scrolling example whose approximating lazy column takes its
 * row content from the injected itemFn, with one height map shared by all rows.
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

// 1000 items in a vertically scrolled approximating lazy column; item heights are cached in a
// remembered map with initial capacity of 1000.
internal class DecreasingHeightMax1000Example(
  private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, RenderText) -> ClosureContext.(Int) -> Row,
  private val decreasingHeightMax: (Int) -> Dp,
  private val renderText: RenderText,
) : (ElnoviaContext) -> Unit {

  override fun invoke(example: ElnoviaContext) {
    example.withModifier(Modifier.height(500.dp).width(500.dp)) {
      scroll(direction = ScrollDirection.VERTICAL) {
        // Wrapped in remember so each pass can hand the same map to itemFn rather than a new empty
        // one.
        val heightMap = remember { HashMap<Int, Dp>(1000) }
        // itemCount and itemFn's first argument are both 1000, matching the map's initial
        // capacity.
        approximatingLazyColumn(itemCount = 1000, content = itemFn(1000, heightMap, decreasingHeightMax, renderText))
      }
    }
  }

}

typealias RenderText = ElnoviaContext.(item: ExampleItem) -> Unit
