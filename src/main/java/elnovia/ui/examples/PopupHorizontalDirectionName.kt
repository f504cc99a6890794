/*
 * Labels a popup direction by its enum constant name; used for horizontal choices.
 */
package elnovia.ui.examples

import elnovia.model.PopupDirection

internal object PopupHorizontalDirectionName : Function1<PopupDirection, String> {
    override fun invoke(direction: PopupDirection): String {
        return direction.name
    }
}
