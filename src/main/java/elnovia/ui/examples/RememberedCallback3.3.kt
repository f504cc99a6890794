package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberedCallback3(
  private val observer: Any
) : () -> Unit {
  override operator fun invoke() {
    // Any Throwable, including a failed cast, is logged here instead of escaping invoke.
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
