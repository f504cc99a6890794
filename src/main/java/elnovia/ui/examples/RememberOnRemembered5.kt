package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

public class RememberOnRemembered5(
	private val observer: Any
) : () -> Unit {

	fun callOnRemembered() {
		try {
			// A non-RememberObserver fails this cast; that and any Throwable from onRemembered are
			// logged, never rethrown.
			this.observer as RememberObserver
			this.observer.onRemembered()
		} catch (expression: Throwable) {
			RuntimeLogger.logger.error(expression, "Failed to call onRemembered on " + this.observer)
		}
		return
	}

	override operator fun invoke() {
		this.callOnRemembered()
		return
	}
}
