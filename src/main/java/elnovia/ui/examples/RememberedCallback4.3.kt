package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback4(
  private val observer: Any
) : () -> Unit {
  override operator fun invoke() {
    // Errors from the cast or onRemembered are swallowed after logging, so invoke always returns
    // normally.
    try {
      (observer as RememberObserver).onRemembered()
    } catch(t: Throwable) {
        RuntimeLogger.logger.error(
          t,
          "Failed to call onRemembered on $observer",
        )
      }
  }
}
