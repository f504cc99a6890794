/*
 * Renders a Box in the given context, filled by BoxStackContent's overlapping children.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import elnovia.ElnoviaContext

internal object BoxContent : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      Box(content = BoxStackContent)
    }
  }
}
