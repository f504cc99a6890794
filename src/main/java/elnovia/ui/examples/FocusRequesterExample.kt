/*
 * Keeps one FocusRequester across calls by remembering it in the Elnovia state, and passes it to a
 * Column whose content closure captures it. Each call reads the stored key and value, then writes
 * back the current key and the chosen value in that same order. RememberObserver values are told
 * when they are dropped or created.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.ui.focus.FocusRequester
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny

object FocusRequesterExample : (ElnoviaContext) -> Unit {

    override operator fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 865)
        // The FocusRequester is remembered in the Elnovia state, keyed on Unit
        val key: Any = Unit
        // previousKey is what the prior call stored. It is then replaced by Unit, so from the
        // second call on with a state present, the keys match.
        val previousKey = context.elnoviaState?.loadAny()
        context.elnoviaState?.storeAny(key)
        val previousValue = context.elnoviaState?.loadAny()
        // The stored value is reused only when the key is unchanged and the value is non-null.
        // With a null elnoviaState both loads give null, so every call builds a new
        // FocusRequester.
        val remembered: Any = if (previousKey == key && previousValue != null) {
            previousValue
        } else {
            // A value being replaced gets onForgotten before the new one is made. A throw there is
            // logged, not rethrown, so creation still goes ahead.
            if (previousValue is RememberObserver) {
                val state = context.elnoviaState
                if (state != null) {
                    // The prior flag, which may already be true, is saved and restored in finally.
                    // The callback runs with scopesProtected set, and the earlier setting comes
                    // back afterwards.
                    val oldScopesProtected = state.scopesProtected
                    state.scopesProtected = true
                    try {
                        try {
                            previousValue.onForgotten()
                        } catch (throwable: Throwable) {
                            RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on " + previousValue)
                        }
                    } finally {
                        state.scopesProtected = oldScopesProtected
                    }
                } else {
                    try {
                        previousValue.onForgotten()
                    } catch (throwable: Throwable) {
                        RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on " + previousValue)
                    }
                }
            }
            val state = context.elnoviaState
            if (state != null) {
                val oldScopesProtected = state.scopesProtected
                state.scopesProtected = true
                try {
                    val requester = FocusRequester()
                    val created: Any = requester
                    // onRemembered is not called here. For a RememberObserver it is queued with
                    // recordSideEffect and runs later through FocusTraversalRememberedCallback1.
                    if (created is RememberObserver && context.elnoviaState != null) {
                        context.elnoviaState!!.recordSideEffect(FocusTraversalRememberedCallback1(created))
                    }
                    requester
                } finally {
                    state.scopesProtected = oldScopesProtected
                }
            } else {
                // This is the same creation path, but without the scopesProtected toggle, since
                // there is no state to flag.
                val requester = FocusRequester()
                val created: Any = requester
                if (created is RememberObserver && context.elnoviaState != null) {
                    context.elnoviaState!!.recordSideEffect(FocusTraversalRememberedCallback2(created))
                }
                requester
            }
        }
        // The chosen requester, reused or new, goes into the value slot, so the next call finds it
        // after the Unit key.
        context.elnoviaState?.storeAny(remembered)
        val focusRequester = remembered as FocusRequester
        RTexitScope(context)
        RTenterScope(context, 887)
        // The requester sits in the RTclosure array and is also handed to
        // FocusTraversalColumnClosure, so the Column content targets this same instance.
        context.Column(content = RTclosure(arrayOf<Any?>(focusRequester), FocusTraversalColumnClosure(focusRequester)))
        RTexitScope(context)
    }
}
