package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState

import fleet.compose.theme.components.Button

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.RTclosure

/**
 * Box content with a single button that flips the shared flag to true.
 */
class ClickMeBoxContent(private val clickedDelegate: MutableState<Boolean>) : ((BoxScope) -> Unit) {
    override fun invoke(clickMe: BoxScope) {
        RTenterScope(clickMe as ElnoviaContext, 70)
        (clickMe as ElnoviaContext).Button(
            text = "Click Me",
            onClick = RTclosure(
                arrayOf<Any?>(),
                object : ((Any?) -> Unit) {
                    override fun invoke(event: Any?) {
                        // The click event is ignored, and nothing here ever sets the flag back to
                        // false.
                        clickedDelegate.value = true
                    }
                }
            )
        )
        RTexitScope(clickMe as ElnoviaContext)
    }
}
