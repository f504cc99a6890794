/*
 * Triggers onRemembered on the observer, logging instead of rethrowing anything that is thrown.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback5(private val observer: Any) : () -> Unit {
  override fun invoke() {
    try {
      (observer as RememberObserver).onRemembered()
    }
    catch (t: Throwable) {
      // The catch covers both a failing callback and a cast on a non-RememberObserver argument.
      RuntimeLogger.logger.error(t, "Failed to call onRemembered on $observer")
    }
  }
}
