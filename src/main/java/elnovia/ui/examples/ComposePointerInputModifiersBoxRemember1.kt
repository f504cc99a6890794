/*
 * Calls onRemembered on the wrapped value after casting it to RememberObserver. Any throwable,
 * including a failed cast, is logged rather than propagated.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class ComposePointerInputModifiersBoxRemember1(private val value: Any) : Function0<Unit> {
  override fun invoke() {
    try {
      (value as RememberObserver).onRemembered()
    } catch (throwable: Throwable) {
      RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $value")
    }
  }
}
