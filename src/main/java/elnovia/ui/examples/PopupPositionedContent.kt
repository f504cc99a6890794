/*
 * Reads the current placement and direction inside a numbered scope and draws the anchored popup
 * for those values.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace

internal class PopupPositionedContent(private val position: StateCell<PopupPlace>, private val direction: StateCell<PopupDirection>) : Function1<ElnoviaContext, Unit> {
    override fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 1194)
        // Reading the cells here passes plain values, so invokePositionedPopup never touches the
        // cells themselves.
        PopupExampleColumn.invokePositionedPopup(context, position.read(), direction.read())
        RTexitScope(context)
    }
}
