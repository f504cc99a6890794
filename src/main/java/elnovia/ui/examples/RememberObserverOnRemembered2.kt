/*
 * Casts the observer to RememberObserver and calls onRemembered, logging any Throwable, including
 * a failed cast, instead of propagating it.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberObserverOnRemembered2(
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
