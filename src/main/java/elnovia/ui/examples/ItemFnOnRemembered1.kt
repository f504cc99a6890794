/*
 * Calls onRemembered on a value expected to be a RememberObserver; a failed cast or any error from
 * the callback is logged, never rethrown.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class ItemFnOnRemembered1(private val value: Any) : () -> Unit {
  override fun invoke() {
    try {
      (value as RememberObserver).onRemembered()
    } catch (e: Throwable) {
      RuntimeLogger.logger.error(e, "Failed to call onRemembered on $value")
    }
  }
}
