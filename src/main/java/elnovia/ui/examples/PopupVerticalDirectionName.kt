/*
 * Labels a popup direction by its enum constant name; used for vertical choices.
 */
package elnovia.ui.examples

import elnovia.model.PopupDirection

internal object PopupVerticalDirectionName : Function1<PopupDirection, String> {
    override fun invoke(direction: PopupDirection): String {
        return direction.name
    }
}
