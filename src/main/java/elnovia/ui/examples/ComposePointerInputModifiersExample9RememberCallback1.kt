/*
 * When invoked, calls onRemembered on the wrapped object as a RememberObserver. A failed cast or
 * an exception from the callback is logged instead of propagated.
 */
package elnovia.ui.examples

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger

class ComposePointerInputModifiersExample9RememberCallback1(private val rememberedSource: Any) :
    Function0<Unit> {
    override fun invoke() {
        try {
            (rememberedSource as RememberObserver).onRemembered()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $rememberedSource")
        }
    }

}
