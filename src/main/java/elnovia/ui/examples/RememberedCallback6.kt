/*
 * Calls onRemembered on the captured observer and keeps any throwable from escaping by logging it.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback6(private val observer: Any) : () -> Unit {
  override fun invoke() {
    try {
      (observer as RememberObserver).onRemembered()
    }
    catch (t: Throwable) {
      // Throwables from the cast or from onRemembered itself both end in this log call.
      RuntimeLogger.logger.error(t, "Failed to call onRemembered on $observer")
    }
  }
}
