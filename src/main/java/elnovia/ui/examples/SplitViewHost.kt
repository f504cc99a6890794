/*
 * Renders a horizontal split view in the given context and passes its two visibility cells through
 * to SplitViewContent, which places the panes.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.components.split.SplitAnimation
import elnovia.ui.components.split.SplitDirection
import elnovia.ui.components.split.SplitPart
import elnovia.ui.components.split.StretchPolicy
import elnovia.ui.components.split.splitView
import androidx.compose.ui.unit.dp

internal class SplitViewHost(
    private val firstVisibility: StateCell<Boolean>,
    private val secondVisibility: StateCell<Boolean>
) : (ElnoviaContext) -> Unit {

    /**
     * PartPreserve marks the first part as preserved, uses 200 dp as both its initial and minimum
     * size, and uses a default SplitAnimation.
     */
    override fun invoke(context: ElnoviaContext) {
        context.splitView(
            direction = SplitDirection.HORIZONTAL,
            stretchPolicy = StretchPolicy.PartPreserve(
                preserved = SplitPart.FIRST,
                initialSize = 200.dp,
                minSize = 200.dp,
                animation = SplitAnimation()
            ),
            content = SplitViewContent(firstVisibility, secondVisibility)
        )
    }
}
