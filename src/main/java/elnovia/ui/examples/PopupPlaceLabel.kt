/*
 * Labels a popup placement with its enum constant name for dropdowns.
 */
package elnovia.ui.examples

import elnovia.model.PopupPlace

internal object PopupPlaceLabel : Function1<PopupPlace, String> {
    override fun invoke(place: PopupPlace): String {
        return place.name
    }
}
