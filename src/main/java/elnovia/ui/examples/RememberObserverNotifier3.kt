/*
 * Lets an observer typed as Any be fired as a plain function, and logs failures instead of
 * throwing them.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

// Calls onRemembered on the observer when invoked.
class RememberObserverNotifier3(private val observer: Any) : () -> Unit {
  fun notifyRemembered() {
    // The cast is inside runCatching, so a wrong observer type is logged rather than thrown.
    kotlin.runCatching {
        (observer as RememberObserver).onRemembered()
      }.onFailure { throwable ->
        RuntimeLogger.logger.error(
          throwable,
          "Failed to call onRemembered on $observer",
        )
      }
  }

  override fun invoke() { notifyRemembered() }
}
