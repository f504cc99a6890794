/*
 * Renders one clickable 200 by 100dp cell per id in the items cell, in list order, and tints only
 * the cell whose id equals the current selection. Each cell is drawn by ScrollPreserverContent,
 * which gets the selected id, its own id and the shared scroll anchor reference.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.modifiers.clickable
import fleet.multiplatform.shims.AtomicRef
import fleet.util.UID
import elnovia.StateCell
import elnovia.impl.enterScope
import elnovia.impl.exitScope
import elnovia.ui.core.ScrollAnchor
import elnovia.ui.withModifier

internal class ScrollPreserverItemsContent(
    private val items: StateCell<List<UID>>,
    private val selectedItem: StateCell<UID?>,
    private val scrollPreserverAnchor: AtomicRef<ScrollAnchor?>,
) : (ElnoviaColumnScope) -> Unit {
    override fun invoke(columnScope: ElnoviaColumnScope) {
        items.read().forEach { item ->
            // Each item gets its own Elnovia scope keyed by its id
            columnScope.elnoviaState?.enterScope(item)
            val baseColor = Color.Blue.copy(alpha = 0.3f)
            val selected = selectedItem.read()
            val modifier = Modifier
                .clickable(SelectItemClick(selectedItem, item))
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .let {
                    // While the selection is null nothing matches, so no cell is tinted until a
                    // click sets it.
                    if (selectedItem.read() != null && selectedItem.read() == item) {
                        it.background(baseColor)
                    } else {
                        it
                    }
                }
                .size(width = 200.dp, height = 100.dp)
            columnScope.withModifier(
                modifier,
                ScrollPreserverContent(selected, item, scrollPreserverAnchor),
            )
            // This call must pair with the enterScope above on every iteration; otherwise the next
            // item's state would nest inside this item's scope.
            columnScope.elnoviaState?.exitScope()
        }
    }
}
