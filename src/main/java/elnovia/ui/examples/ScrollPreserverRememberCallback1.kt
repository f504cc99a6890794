/*
 * Deferred callback that calls onRemembered on the wrapped observer and logs any Throwable instead
 * of rethrowing it, including the cast failure for a non-RememberObserver.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class ScrollPreserverRememberCallback1(private val observer: Any) : () -> Unit {
    override fun invoke() {
        try {
            (observer as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on " + observer)
        }
    }
}
