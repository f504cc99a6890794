/*
 * Configures a horizontal split view with a ratio policy and hands the two visibility cells on to
 * SplitExamplesSplitViewContent, which fills the panes.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.components.split.SplitAnimation
import elnovia.ui.components.split.SplitDirection
import elnovia.ui.components.split.StretchPolicy
import elnovia.ui.components.split.splitView

internal class SplitExamplesSplitViewBlock(
    private val isFirstVisible: StateCell<Boolean>,
    private val isSecondVisible: StateCell<Boolean>
) : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        // The policy starts at a ratio of 0.5 with a minSize of 0.33 and an active snapping point
        // also at 0.5, so the start position and the snap point coincide.
        context.splitView(
            SplitDirection.HORIZONTAL,
            StretchPolicy.Ratio(
                0.5f,
                minSize = 0.33f,
                snap = StretchPolicy.Snap.Active(snappingPoint = 0.5f),
                animation = SplitAnimation()
            ),
            content = SplitExamplesSplitViewContent(isFirstVisible, isSecondVisible)
        )
    }
}
