package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedCall2(private val target: Any?) : () -> Unit {
    override fun invoke() {
        // The cast is inside try, so a target that is not an observer is only logged.
        try {
            (target as RememberObserver).onRemembered()
        } catch (e: Throwable) {
            RuntimeLogger.logger.error(e, "Failed to call onRemembered on $target")
        }
    }
}
