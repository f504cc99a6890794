/*
 * Attaches the blue popup text to the red anchor label through withPopup. Both are passed as
 * closures that capture nothing.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.ui.components.withPopup

internal object PopupWithAnchor : Function1<ElnoviaContext, Unit> {
    override fun invoke(context: ElnoviaContext) {
        context.withPopup(
    popupContent = RTclosure(arrayOf(), PopupContentText),
    content = RTclosure(arrayOf(), PopupAnchorText),
)
    }
}
