/*
 * Runs onRemembered on the held observer when this object is called as a no-argument function.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedCall22(
    private val observer: Any
) : () -> Unit {
    override fun invoke() {
        try {
            (observer as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            // A failed cast or a throwing callback is logged here, not rethrown.
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $observer")
        }
    }
}
