package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

/**
 * Runs as a deferred side effect, calling onRemembered on the stored value.
 */
public class OnRememberedCall1(public val remembered: Any) : Function0<Unit> {
    override fun invoke() {
        // A failed cast to RememberObserver is also caught here and only logged.
        try {
            (remembered as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $remembered")
        }
    }
}
