package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

public class OnRememberedCall2(public val remembered: Any) : Function0<Unit> {
    override fun invoke() {
        // Errors from onRemembered are logged and swallowed, so later side effects still run.
        try {
            (remembered as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $remembered")
        }
    }
}
