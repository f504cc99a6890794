package elnovia.ui.examples

import elnovia.model.PopupDirection

/**
 * Label for the horizontal direction choices: the constant name unchanged.
 */
internal object PopupHorizontalDirectionName : Function1<PopupDirection, String> {
    override fun invoke(it: PopupDirection): String {
        return it.name
    }
}
