package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace

internal class PopupPositionedContent(position: StateCell<PopupPlace>, direction: StateCell<PopupDirection>) : Function1<ElnoviaContext, Unit> {
    private val `position` = position
private val `direction` = direction
    override fun invoke(p1: ElnoviaContext) {
        RTenterScope(p1, 1194)
        // Reads both cells on each invocation, so the popup follows the current dropdown choices.
        PopupExampleColumn.invokePositionedPopup(p1, `position`.read(), `direction`.read())
        RTexitScope(p1)
    }
}
