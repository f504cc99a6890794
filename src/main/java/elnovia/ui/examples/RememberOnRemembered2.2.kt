package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberOnRemembered2(private val observer: Any) : () -> Unit {
    override fun invoke() {
        // The cast is inside the try, so a non-observer is logged instead of thrown.
        try {
            (observer as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $observer")
        }
    }
}
