/*
 * Turns a value into a callable that notifies it through onRemembered. Any error is logged rather
 * than propagated.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class ComposePointerInputModifiersExample4Remember2(private val value: Any?) : () -> Unit {

    /** calls onRemembered on the held [value] */
    fun onRemembered() {
        // If the value is null or not a RememberObserver, the cast throws and this catch handles
        // it.
        try {
            (value as RememberObserver)
                .onRemembered()
        } catch (exception: Throwable) {
            RuntimeLogger.logger.error(exception, "Failed to call onRemembered on $value")
        }
    }

    override fun invoke() {
        onRemembered()
    }
}
