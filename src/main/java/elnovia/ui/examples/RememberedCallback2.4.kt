package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback2(
  private val observer: Any
) : () -> Unit {
  override operator fun invoke() {
    // Cast failures and onRemembered exceptions are both caught and logged, never propagated to
    // the caller.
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
