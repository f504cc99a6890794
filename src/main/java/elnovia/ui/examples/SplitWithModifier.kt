/*
 * Places a horizontal split view inside the sized box with a ratio stretch policy of 0.5f, and
 * hands the building of its panes to SplitPanesContent together with both visibility cells.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.components.split.SplitDirection
import elnovia.ui.components.split.StretchPolicy
import elnovia.ui.components.split.splitView

internal class SplitWithModifier(private val isFirstVisible: StateCell<Boolean>, private val isSecondVisible: StateCell<Boolean>) : Function1<ElnoviaContext, Unit> {
   override fun invoke(scope: ElnoviaContext) {
      RTenterScope(scope, 1658)
      scope.splitView(
         direction = SplitDirection.HORIZONTAL,
         stretchPolicy = StretchPolicy.Ratio(0.5f),
         content = RTclosure(arrayOf(isFirstVisible, isSecondVisible), SplitPanesContent(isFirstVisible, isSecondVisible))
      )
      RTexitScope(scope)
   }
}
