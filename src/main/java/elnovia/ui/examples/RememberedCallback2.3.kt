package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback2(private val it: Any) : () -> Unit {
    override fun invoke() {
        try {
            // A non-RememberObserver fails this cast. That error is logged and not rethrown.
            val rememberObserver = it as RememberObserver
            rememberObserver.onRemembered()
        } catch (t: Throwable) {
            RuntimeLogger.logger.error(t, "Failed to call onRemembered on $it")
        }
    }
}
