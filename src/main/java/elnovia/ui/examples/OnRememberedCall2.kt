/*
 * Invokes onRemembered on the held object, catching every throwable, including a failed cast of a
 * null or non-observer value, and logging it with the object.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class OnRememberedCall2(private val obj: Any?) : () -> Unit {
  override fun invoke() {
    try {
      (obj as RememberObserver).onRemembered()
    } catch (throwable: Throwable) {
      RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $obj")
    }
  }
}
