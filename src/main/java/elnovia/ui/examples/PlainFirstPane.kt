/*
 * Fills its context with a blue spacer, which PlainSplitViewContent places in the first slot of
 * the plain split view.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import elnovia.ElnoviaContext

internal object PlainFirstPane : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        // Infinite width and height are clamped by the parent's constraints, so the spacer fills
        // whatever bounds its pane gets.
        context.Spacer(modifier = Modifier.background(Color.Blue).size(Dp.Infinity, Dp.Infinity))
    }
}
