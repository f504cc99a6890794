/*
 * Later, when run as a recorded side effect, calls onRemembered on the stored target.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

internal class CompositionRememberedNotifier2(private val target: Any) : () -> Unit {
  override fun invoke() {
    // Any Throwable, including a cast failure for a non-observer, is only logged.
    try {
        (target as RememberObserver).onRemembered()
    } catch (e: Throwable) {
        RuntimeLogger.logger.error(e, "Failed to call onRemembered on $target")
    }
  }
}
