/*
 * Wraps an object as a no-argument function that calls its onRemembered hook, logging rather than
 * rethrowing any throwable, a failed cast included.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedEffect2(val value: Any) : () -> Unit {
    override fun invoke() {
        try {
            (value as RememberObserver).onRemembered()
        } catch (e: Throwable) {
            RuntimeLogger.logger.error(e, "Failed to call onRemembered on $value")
        }
    }
}
