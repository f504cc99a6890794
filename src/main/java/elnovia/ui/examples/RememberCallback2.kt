/*
 * Calls onRemembered on a target, and logs the failure instead of throwing it.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberCallback2(private val target: Any) : Callback {
  override fun invoke() {
    // A target that is not a RememberObserver fails this cast and is logged the same way.
    try {
      (target as RememberObserver).onRemembered()
    } catch (e: Throwable) {
      RuntimeLogger.logger.error(e, "Failed to call onRemembered on $target")
    }
  }
}
