package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ElnoviaBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fleet.compose.theme.components.UiText
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import elnovia.ElnoviaContext

// Centers the builder content and overlays a "text: count" label in the bottom-start corner.
private class ReactivityWithCountBox(
  val builder: @Composable () -> Unit,
  val text: String,
  val count: Int,
) : (BoxScope) -> Unit {
  override fun invoke(boxScope: BoxScope) {
    with(boxScope as ElnoviaBoxScope) {
      Box(contentAlignment = Alignment.Center) {
        builder()
      }

      // matchParentSize sizes the overlay to the content without growing the parent, so the label
      // never changes the layout size.
      Box(modifier = Modifier.matchParentSize(), propagateMinConstraints = true) {
        // propagateMinConstraints makes this Box fill the overlay, so BottomStart reaches the
        // parent's corner.
        Box(contentAlignment = Alignment.BottomStart) {
          UiText("$text: $count", color = theme[ThemeKeys.textTertiary])
        }
      }
    }
  }
}

// Shows the content with a "text: count" label over its bottom-start corner.
internal fun ElnoviaContext.withCount(count: Int, text: String, content: (ElnoviaContext) -> Unit) {
  Box(propagateMinConstraints = true, content = ReactivityWithCountBox({ content(this) }, text, count))
}
