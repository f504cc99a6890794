/*
 * Wraps the anchor-tracking item list in a Column, passing the same item and selection cells and
 * the shared anchor reference on to ScrollPreserverItemsContent.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import fleet.multiplatform.shims.AtomicRef
import fleet.util.UID
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.core.ScrollAnchor

internal class ScrollAnchorContent(
    private val items: StateCell<List<UID>>,
    private val selectedItem: StateCell<UID?>,
) : (ElnoviaContext, AtomicRef<ScrollAnchor?>) -> Unit {
    override fun invoke(
        context: ElnoviaContext,
        scrollPreserverAnchor: AtomicRef<ScrollAnchor?>,
    ) {
        context.Column(
            content = ScrollPreserverItemsContent(items, selectedItem, scrollPreserverAnchor),
        )
    }
}
