/*
 * Supplies a box's content: a Click Me button in scope 70 whose click sets the shared clicked
 * state to true.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState

import fleet.compose.theme.components.Button

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.RTclosure

class ClickMeBoxContent(private val clicked: MutableState<Boolean>) : ((BoxScope) -> Unit) {
    override fun invoke(boxScope: BoxScope) {
        RTenterScope(boxScope as ElnoviaContext, 70)
        (boxScope as ElnoviaContext).Button(
            text = "Click Me",
            onClick = RTclosure(
                arrayOf<Any?>(),
                object : ((Any?) -> Unit) {
                    override fun invoke(event: Any?) {
                        // The click only ever sets true and nothing here resets it, so repeated
                        // clicks leave the state true.
                        clicked.value = true
                    }
                }
            )
        )
        RTexitScope(boxScope as ElnoviaContext)
    }
}
