/*
 * Invoking an instance calls the wrapped observer's onRemembered and logs, rather than rethrows,
 * any failure.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

public class RememberOnRemembered2(
	private val observer: Any
) : () -> Unit {

	fun callOnRemembered() {
		// A failed cast of a non-RememberObserver observer is caught here as well, so invoke never
		// throws to its caller.
		try {
			(observer as RememberObserver).onRemembered()
		} catch (throwable: Throwable) {
			RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on " + observer)
		}
	}

	override operator fun invoke() {
		callOnRemembered()
	}
}
