/*
 * Deferred callback that casts the held object to RememberObserver and calls onRemembered; any
 * throwable, including a failed cast, is logged rather than propagated.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

public class OnRememberedCall3(public val remembered: Any) : Function0<Unit> {
    override fun invoke() {
        try {
            (remembered as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $remembered")
        }
    }
}
