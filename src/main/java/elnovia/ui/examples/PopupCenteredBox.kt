/*
 * Centers the popup demo in a Box, passing the placement and direction cells down to
 * PopupBoxContent as closure content.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace

internal class PopupCenteredBox(private val position: StateCell<PopupPlace>, private val direction: StateCell<PopupDirection>) : Function1<ElnoviaContext, Unit> {
    override fun invoke(context: ElnoviaContext) {
        context.Box(
    contentAlignment = Alignment.Center,
    content = RTclosure(arrayOf(position, direction), PopupBoxContent(position, direction)),
)
    }
}
