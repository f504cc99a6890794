/*
 * Calls onRemembered on the held object when invoked, logging instead of throwing if the call
 * fails or the object is not a RememberObserver.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

public class OnRememberedCall4(public val remembered: Any) : Function0<Unit> {
    override fun invoke() {
        try {
            (remembered as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $remembered")
        }
    }
}
