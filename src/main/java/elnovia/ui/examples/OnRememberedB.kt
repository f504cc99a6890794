/*
 * Casts the target to RememberObserver and calls onRemembered; any Throwable, including the cast
 * failure for a null or non-observer target, is logged instead of propagated.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedB(private val target: Any?) : () -> Unit {
    override fun invoke() {
        try {
            (target as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $target")
        }
    }
}
