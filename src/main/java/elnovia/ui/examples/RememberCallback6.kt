package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class RememberCallback6(private val observer: Any) : () -> Unit {
    override fun invoke() {
        try {
            val o = observer as RememberObserver

            o.onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $observer")
        }
    }
}
