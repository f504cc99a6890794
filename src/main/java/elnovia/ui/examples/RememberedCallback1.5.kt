package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback1(private val observer: Any?) : () -> Unit {
    private fun notifyRemembered() {
        // A null or non-observer value fails the cast. Every failure is logged and never rethrown.
        try {
            (observer as RememberObserver).onRemembered()
        } catch (e: Throwable) {
            RuntimeLogger.logger.error(e, "Failed to call onRemembered on $observer")
        }
    }

    override fun invoke() = notifyRemembered()
}
