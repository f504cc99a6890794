/*
 * Click handler that selects its item by writing it into the shared selection cell, using neither
 * the scope nor the pointer change.
 */
package elnovia.ui.examples

import androidx.compose.ui.input.pointer.PointerInputChange
import fleet.compose.theme.components.modifiers.ClickHandlerScope
import fleet.util.UID
import elnovia.StateCell

internal class SelectItemClick(private val selectedItem: StateCell<UID?>, private val item: UID) : (ClickHandlerScope, PointerInputChange) -> Unit {
  override fun invoke(scope: ClickHandlerScope, pointerChange: PointerInputChange) {
    selectedItem.update { item }
  }
}
