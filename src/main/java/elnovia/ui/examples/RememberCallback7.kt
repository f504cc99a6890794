/*
 * Calls onRemembered on the stored observer when invoked, and logs any failure instead of
 * rethrowing it.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberCallback7(private val observer: Any) : () -> Unit {
    override fun invoke() {
        // An observer that is not a RememberObserver fails this cast, and that is logged as well.
        try {
            (observer as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $observer")
        }
    }
}
