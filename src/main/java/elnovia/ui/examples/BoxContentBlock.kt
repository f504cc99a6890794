package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.ui.components.TextInput
import elnovia.ui.components.textInputModel
import elnovia.ui.layout.CullingLayout
import elnovia.ui.layout.CullingLayoutMeasureScope

/**
 * Box content: remembers a value keyed on Unit, printing when it is recomputed, then adds a text
 * input and a culling layout.
 */
internal object BoxContentBlock : (BoxScope) -> Unit {
  override fun invoke(box: BoxScope) {
    // Assumes the BoxScope is also a ElnoviaContext; otherwise the cast throws before any scope is
    // entered.
    RTenterScope(box as ElnoviaContext, 604)
    val key: Any? = Unit
    // load the previous key, then store the current one
    val storedKey: Any? = box.elnoviaState?.let { loadAny(it) }
    box.elnoviaState?.let { storeAny(it, key) }
    val remembered: Any?
    val storedValue: Any? = box.elnoviaState?.let { loadAny(it) }
    // The key is always Unit, so the stored value is reused once present. With no elnoviaState,
    // storedKey is null and recomputation happens every call.
    if (storedKey == key && storedValue != null) {
        remembered = storedValue
    } else {
        // call onForgotten on the old remembered value if it is a RememberObserver
        if (storedValue is RememberObserver) {
            if (box.elnoviaState != null) {
                val state = box.elnoviaState!!
                val wasProtected = state.scopesProtected
                // Set only while onForgotten runs and restored in finally, even when it throws.
                state.scopesProtected = true
                try {
                    try {
                        storedValue.onForgotten()
                    } catch (e: Throwable) {
                        RuntimeLogger.logger.error(e, "Failed to call onForgotten on $storedValue")
                    }
                } finally {
                    state.scopesProtected = wasProtected
                }
            } else {
                // no state: call directly without protection
                try {
                    storedValue.onForgotten()
                } catch (e: Throwable) {
                    RuntimeLogger.logger.error(e, "Failed to call onForgotten on $storedValue")
                }
            }
        }
        // compute the new value
        if (box.elnoviaState != null) {
            val state = box.elnoviaState!!
            val wasProtected = state.scopesProtected
            state.scopesProtected = true
            remembered = try {
                println("Composition identity lost")
                val result: Any? = Unit
                // if the new value is a RememberObserver, schedule its onRemembered
                if (result is RememberObserver && box.elnoviaState != null) {
                    // onRemembered is recorded as a side effect instead of being called during
                    // composition.
                    box.elnoviaState!!.recordSideEffect(CompositionRememberedNotifier1(result))
                }
                result
            } finally {
                state.scopesProtected = wasProtected
            }
        } else {
            // no state: compute directly without protection
            println("Composition identity lost")
            // if the new value is a RememberObserver, schedule its onRemembered
            val result: Any? = Unit
            if (result is RememberObserver && box.elnoviaState != null) {
                box.elnoviaState!!.recordSideEffect(CompositionRememberedNotifier2(result))
            }
            remembered = result
        }
    }
    // store the remembered value
    box.elnoviaState?.let { storeAny(it, remembered) }
    // Closes the first scope before the next opens; every enter below has a matching exit.
    RTexitScope(box)
    RTenterScope(box, 606)
    // The inner scope wraps only textInputModel and closes before TextInput, so model and input
    // sit in separate nested scopes.
    RTenterScope(box, 605)
    val model = box.textInputModel()
    RTexitScope(box)
    box.TextInput(model)
    RTexitScope(box)
    RTenterScope(box, 608)
    // No captured values are passed to the measure block.
    box.CullingLayout(measure = RTclosure(arrayOf(), CullingLayoutMeasureBlock) as CullingLayoutMeasureScope.(Constraints) -> MeasureResult)
    RTexitScope(box)
  }
}
