package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberOnRemembered1(private val observer: Any?) : () -> Unit {
  override fun invoke() {
    // A null or non-RememberObserver argument fails the cast. Like any error from onRemembered, it
    // is logged here and not passed to the caller.
    try {
      (observer as RememberObserver).onRemembered()
    } catch (throwable: Throwable) {
      RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on ${observer}")
    }
  }
}
