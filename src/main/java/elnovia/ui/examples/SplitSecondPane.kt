/*
 * Draws the second pane of the split view as a red Spacer with no children, under its own scope
 * id.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object SplitSecondPane : Function1<ElnoviaContext, Unit> {
   override fun invoke(scope: ElnoviaContext) {
      RTenterScope(scope, 1657)
      // Dp.Infinity on both axes makes the spacer as large as the pane's constraints allow, so the
      // red background covers the whole pane.
      scope.Spacer(
         modifier = Modifier.background(color = Color.Red).size(width = Dp.Infinity, height = Dp.Infinity)
      )
      RTexitScope(scope)
   }
}
