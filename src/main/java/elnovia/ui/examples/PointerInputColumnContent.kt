/*
 * Builds the column content: a Box whose overlay, hosted in MainOverlayHost, shows a draggable
 * square backed by an Offset state. The state is remembered in the Elnovia state by loading a
 * stored key, storing the current key, then loading and later storing the value, in that fixed
 * order. The same MutableState instance is passed to PointerInputOverlayContent, which writes drag
 * deltas into it.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.ui.layout.MainOverlayHost
import elnovia.ui.layout.overlay

object PointerInputColumnContent : (ColumnScope) -> Unit {

    public override operator fun invoke(
        columnScope: ColumnScope
    ) {
        // The column scope also serves as the Elnovia context for the scope calls and remembered
        // slots.
        val context = columnScope as ElnoviaContext
        RTenterScope(context, 660)
        // Keyed remember of the offset state: the key and the value are kept in consecutive slots of the Elnovia state
        val key: Any = Unit
        // The previous key is read before the current key overwrites it, so the comparison below
        // sees the last call's key.
        val storedKey = context.elnoviaState?.loadAny()
        context.elnoviaState?.storeAny(key)
        val storedValue = context.elnoviaState?.loadAny()
        val remembered: Any
        // The stored value is reused only when the old key equals Unit and a value exists. A null
        // stored value forces a new state even when the keys match.
        if (storedKey == key && storedValue != null) {
            remembered = storedValue
        } else {
            // A replaced value that observes the remember lifecycle is told it is forgotten first.
            // scopesProtected is raised during the callback and restored in finally, so the
            // previous flag comes back even if the call throws.
            if (storedValue is RememberObserver) {
                val state = context.elnoviaState
                if (state != null) {
                    val oldScopesProtected = state.scopesProtected
                    state.scopesProtected = true
                    try {
                        notifyForgotten(storedValue)
                    } finally {
                        state.scopesProtected = oldScopesProtected
                    }
                } else {
                    notifyForgotten(storedValue)
                }
            }
            // Creation runs with scopesProtected set, and the previous value is restored in
            // finally.
            val elnoviaState = context.elnoviaState
            if (elnoviaState != null) {
                val oldScopesProtected = elnoviaState.scopesProtected
                elnoviaState.scopesProtected = true
                remembered = try {
                    val created = mutableStateOf(Offset.Zero)
                    // If the new state is a RememberObserver, onRemembered is recorded as a side
                    // effect to run later rather than called here.
                    if (created is RememberObserver && context.elnoviaState != null) {
                        context.elnoviaState!!.recordSideEffect(RememberOnRemembered(created))
                    }
                    created
                } finally {
                    elnoviaState.scopesProtected = oldScopesProtected
                }
            } else {
                val created = mutableStateOf(Offset.Zero)
                if (created is RememberObserver && context.elnoviaState != null) {
                    context.elnoviaState!!.recordSideEffect(RememberOnRememberedAlt(created))
                }
                remembered = created
            }
        }
        // The value is stored whether it was reused or newly created, so the next call can load it
        // from the position that follows the key.
        context.elnoviaState?.storeAny(remembered)
        @Suppress("UNCHECKED_CAST")
        val offsetState = remembered as MutableState<Offset>
        // The scope is closed before the Box is emitted, so only the remember steps fall inside
        // the bracket.
        RTexitScope(context)
        // The Box's own content is the gray PointerInputBoxContent. The overlay content shares
        // offsetState, so drags change what that overlay draws.
        context.Box(
            Modifier.overlay(
                MainOverlayHost,
                content = RTclosure(emptyArray(), PointerInputOverlayContent(offsetState))
            ),
            content = RTclosure(emptyArray(), PointerInputBoxContent),
        )
    }

    /**
     * Errors from onForgotten, including a failed cast, are logged through RuntimeLogger and not
     * rethrown.
     */
    private fun notifyForgotten(value: Any) {
        try {
            (value as RememberObserver).onForgotten()
        } catch (e: Throwable) {
            RuntimeLogger.logger.error(e, "Failed to call onForgotten on " + value)
        }
    }

    /**
     * Reads the current offset from the given state.
     */
    internal val offsetDelegateGet: (MutableState<Offset>) -> Offset =
        {
            it.value
        }
    /**
     * Replaces the state's offset with the given value.
     */
    internal val offsetDelegateSet: (MutableState<Offset>, Offset) -> Unit =
        { state, offset -> state.value = offset }
}
