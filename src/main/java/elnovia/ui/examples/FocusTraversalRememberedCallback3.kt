/*
 * Calls onRemembered on the wrapped value when invoked. A throw, including a ClassCastException
 * for a non-RememberObserver value, is only logged.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class FocusTraversalRememberedCallback3(
  private val value: Any?
) : () -> Unit {

    override operator fun invoke() {
        try {
          (value as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
          RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on " + value)
        }
    }
}
