/*
 * Renders one ExampleItem as text sized to the item's own height by wrapping the text in a height
 * modifier.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

internal object RenderTextItem : (ElnoviaContext, ExampleItem) -> Unit {
  override fun invoke(context: ElnoviaContext, item: ExampleItem) {
    // The first two components are taken as index and height.
    val (index, height) = item
    context.withModifier(
      modifier = Modifier.height(height),
      content = RenderTextWithHeight(index, height),
    )
  }
}
