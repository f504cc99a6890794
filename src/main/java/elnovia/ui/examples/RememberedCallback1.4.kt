package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback1(
  private val observer: Any
) : () -> Unit {
  override operator fun invoke() {
    // A non-RememberObserver fails the cast; that error is logged like others, never rethrown.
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
