/*
 * A deferred side effect that calls onRemembered on the wrapped value. Any failure, including a
 * failed RememberObserver cast, is logged rather than thrown.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberOnRemembered(private val remembered: Any) : () -> Unit {

    public override operator fun invoke() {
        try {
            (remembered as RememberObserver).onRemembered()
        } catch (e: Throwable) {
            RuntimeLogger.logger.error(e, "Failed to call onRemembered on " + remembered)
        }
    }
}
