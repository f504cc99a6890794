/*
 * Callback that tells a target it has been remembered; a failed cast (a null or
 * non-RememberObserver target) or any Throwable from onRemembered is logged, not rethrown.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedA(private val target: Any?) : () -> Unit {
    override fun invoke() {
        try {
            (target as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $target")
        }
    }
}
