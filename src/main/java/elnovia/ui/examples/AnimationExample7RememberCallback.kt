/*
 * Wraps an observer as a no-argument callback that calls its onRemembered. Any throwable is logged
 * instead of propagated, including the ClassCastException raised when the observer is not a
 * RememberObserver.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class AnimationExample7RememberCallback(private val observer: Any) : (() -> Unit) {
    override fun invoke() {
        try {
            (observer as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $observer")
        }
    }
}
