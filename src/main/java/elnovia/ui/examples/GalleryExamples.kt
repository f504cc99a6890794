/*
 * Registers eight list examples with the Gallery: four with 10 items and four with 1000, covering
 * random, constant, increasing and decreasing heights. Each example gets the same row factory, the
 * same text renderer and one height function that maps an item index to a Dp.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.Dp
import fleet.compose.theme.components.gallery.Gallery
import java.util.HashMap
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.ui.layout.Row

public fun Gallery.galleryContent() {
  val randomHeight: (Int) -> Dp = RandomHeight
  val constantHeight: (Int) -> Dp = ConstantHeight
  val increasingHeightMin: (Int) -> Dp = IncreasingHeightMin
  val decreasingHeightMin: (Int) -> Dp = DecreasingHeightMin
  val increasingHeightMax: (Int) -> Dp = IncreasingHeightMax
  val decreasingHeightMax: (Int) -> Dp = DecreasingHeightMax
  val renderText: (ElnoviaContext, ExampleItem) -> Unit = RenderTextItem
  // A single ItemFn bound to RenderTextItem serves every example; calling it with a count, height
  // map and height function yields a factory of index-keyed rows.
  val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> (ClosureContext, Int) -> Row = ItemFn(renderText)
  // The 10-item examples take the Min increasing and decreasing height functions.
  example(
    title = "List with Random Height Elements (10) (Lazy Height Approximation)",
    content = RandomHeight10Example(itemFn,randomHeight,renderText)
  )
  example(
    title = "List with Constant Height Elements (10) (Lazy Height Approximation)",
    content = ConstantHeight10Example(itemFn,constantHeight,renderText)
  )
  example(
    title = "List with Increasing Height Elements (10) (Lazy Height Approximation)",
    content = IncreasingHeightMin10Example(itemFn,increasingHeightMin,renderText)
  )
  example(
    title = "List with Decreasing Height Elements (10) (Lazy Height Approximation)",
    content = DecreasingHeightMin10Example(itemFn,decreasingHeightMin,renderText)
  )
  example(
    title = "List with Random Height Elements (1000) (Lazy Height Approximation)",
    content = RandomHeight1000Example(itemFn,randomHeight,renderText)
  )
  example(
    title = "List with Constant Height Elements (1000) (Lazy Height Approximation)",
    content = ConstantHeight1000Example(itemFn,constantHeight,renderText)
  )
  // The 1000-item examples take the Max variants instead.
  example(
    title = "List with Increasing Height Elements (1000) (Lazy Height Approximation)",
    content = IncreasingHeightMax1000Example(itemFn,increasingHeightMax,renderText)
  )
  example(
    title = "List with Decreasing Height Elements (1000) (Lazy Height Approximation)",
    content = DecreasingHeightMax1000Example(itemFn,decreasingHeightMax,renderText)
  )
}
