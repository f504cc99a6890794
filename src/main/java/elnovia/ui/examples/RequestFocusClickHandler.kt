/*
 * Click handler that prints its index together with "requestFocus", then asks the focus requester
 * it was given to request focus for its element.
 */
package elnovia.ui.examples

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputChange
import fleet.compose.theme.components.modifiers.ClickHandlerScope
import elnovia.model.Propagate

internal class RequestFocusClickHandler(
  val index: Int,
  private val focusRequester: FocusRequester
) : (ClickHandlerScope, PointerInputChange) -> Unit {
  override fun invoke(scope: ClickHandlerScope, change: PointerInputChange) {
    println("requestFocus $index")
    focusRequester.requestFocus()
    Propagate.CONTINUE
  }
}
