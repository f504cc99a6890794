package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

/**
 * A failed cast or onRemembered call is logged and swallowed, not propagated.
 */
class RememberedCallback1(private val observer: Any) : Function0<Unit> {
    override fun invoke() {
        try {
            (observer as RememberObserver).onRemembered()
        } catch (err: Throwable) {
            RuntimeLogger.logger.error(
                err, "Failed to call onRemembered on $observer"
            )
        }
    }
}
