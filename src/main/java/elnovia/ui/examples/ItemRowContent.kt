package elnovia.ui.examples

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.unit.Dp
import fleet.compose.theme.components.modifiers.clickable
import java.util.HashMap
import elnovia.ElnoviaContext
import elnovia.remember
import elnovia.ui.events.inputHandler
import elnovia.ui.withModifier

/**
 * Row body for item i. The height map, height function, renderer and count are passed unchanged to
 * ExampleItemRenderer.
 */
internal class ItemRowContent(
  val i: Int,
  val heightMap: HashMap<Int, Dp>,
  val heightFn: (Int) -> Dp,
  val renderText: (ElnoviaContext, ExampleItem) -> Unit,
  val count: Int,
) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    // One focus requester per row, kept across recompositions
    val requester = context.remember { FocusRequester() }

    // focusRequester must come before focusTarget so the requester binds to this row's target. The
    // click handler receives that same requester.
    context.withModifier(
      modifier = Modifier
        .focusRequester(requester)
        .focusTarget()
        .inputHandler(IndexPrintHandler(i))
        .clickable(RequestFocusClickHandler(i, requester)),
      content = ExampleItemRenderer(heightMap, i, heightFn, renderText, count),
    )
  }
}
