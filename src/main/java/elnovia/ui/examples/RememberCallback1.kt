package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

/** The callbacks' function type: a call with no arguments and no result. */
typealias Callback = () -> Unit

class RememberCallback1(private val target: Any) : Callback {
  override fun invoke() {
    // Any failure, including a failed cast, is logged and never rethrown.
    try {
      (target as RememberObserver).onRemembered()
    } catch (e: Throwable) {
      RuntimeLogger.logger.error(e, "Failed to call onRemembered on $target")
    }
  }
}
