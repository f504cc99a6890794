package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.ui.unit.IntRect
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny

/**
 * Placement block that remembers a value keyed on Unit and prints a message whenever that value
 * must be computed again.
 */
internal object ViewportIdentityLayout : (ElnoviaContext, IntRect) -> Unit {
  override fun invoke(context: ElnoviaContext, bounds: IntRect) {
    RTenterScope(context, 607)
    val key: Any? = Unit
    // load the previous key, then store the current one
    val previousKey: Any? = context.elnoviaState?.let { loadAny(it) }
    context.elnoviaState?.let { storeAny(it, key) }
    val remembered: Any?
    val previousValue: Any? = context.elnoviaState?.let { loadAny(it) }
    // The key is always Unit, so the stored value is reused once present. With no elnoviaState,
    // previousKey is null, never equals Unit, so this recomputes every call.
    if (previousKey == key && previousValue != null) {
        remembered = previousValue
    } else {
        // call onForgotten on the old remembered value if it is a RememberObserver
        if (previousValue is RememberObserver) {
            if (context.elnoviaState != null) {
                val state = context.elnoviaState!!
                val wasProtected = state.scopesProtected
                // Set only while the callback runs and restored in finally, so a throwing callback
                // cannot leave the flag set.
                state.scopesProtected = true
                try {
                    try {
                        previousValue.onForgotten()
                    } catch (e: Throwable) {
                        // A failing onForgotten is logged so the new value is still computed and
                        // stored.
                        RuntimeLogger.logger.error(e, "Failed to call onForgotten on $previousValue")
                    }
                } finally {
                    state.scopesProtected = wasProtected
                }
            } else {
                // no state: call directly without protection
                try {
                    previousValue.onForgotten()
                } catch (e: Throwable) {
                    RuntimeLogger.logger.error(e, "Failed to call onForgotten on $previousValue")
                }
            }
        }
        // compute the new value
        if (context.elnoviaState != null) {
            val state = context.elnoviaState!!
            val wasProtected = state.scopesProtected
            state.scopesProtected = true
            val notifyResult: Any? = try {
                println("Viewport identity lost")
                val result: Any? = Unit
                // if the new value is a RememberObserver, schedule its onRemembered
                if (result is RememberObserver && context.elnoviaState != null) {
                    // onRemembered is recorded as a side effect instead of being called during
                    // placement.
                    context.elnoviaState!!.recordSideEffect(ViewportRememberedNotifier1(result))
                }
                result
            } finally {
                state.scopesProtected = wasProtected
            }
            remembered = notifyResult
        } else {
            // no state: compute directly without protection
            println("Viewport identity lost")
            val notifyResult: Any? = Unit
            // if the new value is a RememberObserver, schedule its onRemembered
            val result: Any? = notifyResult
            if (result is RememberObserver && context.elnoviaState != null) {
                context.elnoviaState!!.recordSideEffect(ViewportRememberedNotifier2(result))
            }
            remembered = notifyResult
        }
    }
    // store the remembered value
    context.elnoviaState?.let { storeAny(it, remembered) }
    RTexitScope(context)
    return
  }
}
