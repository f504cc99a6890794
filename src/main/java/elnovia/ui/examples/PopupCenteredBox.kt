package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace

internal class PopupCenteredBox(position: StateCell<PopupPlace>, direction: StateCell<PopupDirection>) : Function1<ElnoviaContext, Unit> {
    private val `position` = position
private val `direction` = direction
    override fun invoke(p1: ElnoviaContext) {
        // Centers the content in the box and hands the same two cells down unchanged.
        p1.Box(
    contentAlignment = Alignment.Companion.Center,
    content = RTclosure(arrayOf(`position`, `direction`), PopupBoxContent(`position`, `direction`)),
)
    }
}
