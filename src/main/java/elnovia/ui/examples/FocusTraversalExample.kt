/*
 * Shows a button that sends focus into a column of three text inputs, using a FocusRequester
 * remembered by hand through the Elnovia state slots. The Unit key is read and written back, then
 * the stored value is reused when the key matches and the value is non-null. Otherwise, any old
 * RememberObserver value is forgotten and a new requester is created with scopesProtected set. The
 * requester is then stored back before the layout uses it.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import fleet.compose.foundation.focusTraversalScope
import fleet.compose.theme.components.Button
import elnovia.ElnoviaContext
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.ui.components.TextInput

internal val FocusTraversalExample: ElnoviaContext.() -> Unit = {
    // Remembers a FocusRequester keyed on Unit in the Elnovia state slots
    val key: Any = Unit
    val storedKey = elnoviaState?.loadAny()
    elnoviaState?.storeAny(key)
    val storedValue = elnoviaState?.loadAny()
    val remembered: Any
    if (storedKey == key && storedValue != null) {
        remembered = storedValue
    } else {
        if (storedValue is RememberObserver) {
            if (elnoviaState != null) {
                val state = elnoviaState!!
                val oldScopesProtected = state.scopesProtected
                state.scopesProtected = true
                try {
                    try {
                        // Failures are logged rather than rethrown, so a throwing observer still
                        // lets the new requester be created.
                        storedValue.onForgotten()
                    } catch (throwable: Throwable) {
                        RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $storedValue")
                    }
                } finally {
                    // Restores the earlier flag value instead of false, so an enclosing protected
                    // section stays protected.
                    state.scopesProtected = oldScopesProtected
                }
            } else {
                try {
                    storedValue.onForgotten()
                } catch (throwable: Throwable) {
                    RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $storedValue")
                }
            }
        }
        if (elnoviaState != null) {
            val state = elnoviaState!!
            val oldScopesProtected = state.scopesProtected
            state.scopesProtected = true
            val requester = try {
                val created = FocusRequester()
                val createdObject: Any = created
                // A side effect is recorded only when the object is a RememberObserver and state
                // exists; otherwise it is stored with no callback.
                if (createdObject is RememberObserver && elnoviaState != null) {
                    elnoviaState!!.recordSideEffect(OnRememberedCall1(createdObject))
                }
                created
            } finally {
                state.scopesProtected = oldScopesProtected
            }
            remembered = requester
        } else {
            // Without Elnovia state, no protection flag is set and nothing is recorded, because
            // the observer check also needs state.
            val requester = FocusRequester()
            val createdObject: Any = requester
            if (createdObject is RememberObserver && elnoviaState != null) {
                elnoviaState!!.recordSideEffect(OnRememberedCall2(createdObject))
            }
            remembered = requester
        }
    }
    elnoviaState?.storeAny(remembered)
    val focusRequester = remembered as FocusRequester
    Column {
        Button(text = "Focus") {
            focusRequester.requestFocus()
        }
        Spacer(Modifier.height(16.dp))
        // The requester is attached to this inner column, so the button's requestFocus targets the
        // input column rather than the button itself.
        Column(Modifier.focusRequester(focusRequester).focusTraversalScope()) {
            TextInput("1")
            Spacer(Modifier.height(8.dp))
            TextInput("2")
            Spacer(Modifier.height(8.dp))
            TextInput("3")
        }
    }
}
