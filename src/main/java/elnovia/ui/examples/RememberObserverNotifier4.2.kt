package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RememberObserverNotifier4(private val target: Any) : Lambda<Unit>(0), Function0<Unit> {
  fun notifyRemembered() {
    // A non-RememberObserver target fails the cast; that and any callback failure are logged,
    // never rethrown.
    try {
      (target as RememberObserver).onRemembered()
    } catch (error: Throwable) {
      RuntimeLogger.logger.error(error, "Failed to call onRemembered on $target")
    }
  }

  override fun invoke() {
    notifyRemembered()
  }
}
