package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

// Notifies a remembered observer, logging any failure instead of propagating it.
class OnRemembered1(private val observer: Any?) : () -> Unit {
    fun callOnRemembered() {
        // A null observer or one that is not a RememberObserver fails the cast, and that exception
        // is caught and logged too.
        try {
            (observer as RememberObserver).onRemembered()
        } catch (err: Throwable) {
            RuntimeLogger.logger.error(err, "Failed to call onRemembered on $observer")
        }
    }

    override fun invoke() {
        callOnRemembered()
    }
}
