/*
 * Returns LeftToRight as the popup direction each time it is invoked.
 */
package elnovia.ui.examples

import elnovia.model.PopupDirection

internal object DefaultPopupDirection : Function0<PopupDirection> {
    override fun invoke(): PopupDirection {
        return PopupDirection.LeftToRight
    }
}
