/*
 * Deferred callback: casts its value to RememberObserver and calls onRemembered, logging any
 * throw, including a failed cast, instead of rethrowing.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedSideEffect1(val value: Any) : () -> Unit {
  override fun invoke() {
    try {
      (value as RememberObserver).onRemembered()
    } catch (throwable: Throwable) {
      RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $value")
    }
  }
}
