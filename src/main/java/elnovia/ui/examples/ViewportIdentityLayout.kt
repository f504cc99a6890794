package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.ui.unit.IntRect
import kotlin.jvm.internal.Lambda
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny

/**
 * Placement block that remembers a value keyed on Unit and prints a message whenever that value
 * must be computed again.
 */
internal object ViewportIdentityLayout : Lambda<Unit>(2), (ElnoviaContext, IntRect) -> Unit {
  override fun invoke(layout: ElnoviaContext, bounds: IntRect) {
    RTenterScope(layout, 607)
    val key1: Any? = Unit
    // load the previous key, then store the current one
    val key: Any? = layout.elnoviaState?.let { loadAny(it) }
    layout.elnoviaState?.let { storeAny(it, key1) }
    val remembered: Any?
    val temp: Any? = layout.elnoviaState?.let { loadAny(it) }
    // The key is always Unit, so the stored value is reused once present. With no elnoviaState, key
    // is null, never equals Unit, so this recomputes every call.
    if (key == key1 && temp != null) {
        remembered = temp
    } else {
        // call onForgotten on the old remembered value if it is a RememberObserver
        if (temp is RememberObserver) {
            if (layout.elnoviaState != null) {
                val state = layout.elnoviaState!!
                val wasProtected = state.scopesProtected
                // Set only while the callback runs and restored in finally, so a throwing callback
                // cannot leave the flag set.
                state.scopesProtected = true
                try {
                    try {
                        temp.onForgotten()
                    } catch (e: Throwable) {
                        // A failing onForgotten is logged so the new value is still computed and
                        // stored.
                        RuntimeLogger.logger.error(e, "Failed to call onForgotten on $temp")
                    }
                } finally {
                    state.scopesProtected = wasProtected
                }
            } else {
                // no state: call directly without protection
                try {
                    temp.onForgotten()
                } catch (e: Throwable) {
                    RuntimeLogger.logger.error(e, "Failed to call onForgotten on $temp")
                }
            }
        }
        // compute the new value
        if (layout.elnoviaState != null) {
            val state = layout.elnoviaState!!
            val wasProtected = state.scopesProtected
            state.scopesProtected = true
            val notifyResult: Any? = try {
                println("Viewport identity lost")
                val result: Any? = Unit
                // if the new value is a RememberObserver, schedule its onRemembered
                if (result is RememberObserver && layout.elnoviaState != null) {
                    // onRemembered is recorded as a side effect instead of being called during
                    // placement.
                    layout.elnoviaState!!.recordSideEffect(ViewportRememberedNotifier1(result))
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
            if (result is RememberObserver && layout.elnoviaState != null) {
                layout.elnoviaState!!.recordSideEffect(ViewportRememberedNotifier2(result))
            }
            remembered = notifyResult
        }
    }
    // store the remembered value
    layout.elnoviaState?.let { storeAny(it, remembered) }
    RTexitScope(layout)
    return
  }
}
