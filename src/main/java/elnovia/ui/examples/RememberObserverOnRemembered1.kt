/*
 * Calls onRemembered on an observer cast to RememberObserver; any Throwable, including a failed
 * cast, is logged rather than rethrown.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberObserverOnRemembered1(
	private val observer: Any,
) : () -> Unit {
	override fun invoke() {
		try {
			(observer as RememberObserver).onRemembered()
		} catch (e: Throwable) {
			RuntimeLogger.logger.error(e, "Failed to call onRemembered on $observer")
		}
	}
}
