/*
 * Callback that calls onRemembered on its stored observer each time it is invoked.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedAction1(val observer: Any) : Function0<Unit> {
  override fun invoke() {
    try {
      (observer as RememberObserver).onRemembered()
    } catch (e: Throwable) {
      // Catching Throwable means a failed cast or observer error is logged, never rethrown.
      RuntimeLogger.logger.error(e, "Failed to call onRemembered on $observer")
    }
  }
}
