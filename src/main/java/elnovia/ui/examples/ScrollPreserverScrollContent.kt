/*
 * Places the item list inside scrollAnchorPreserver over the given scroll state, handing it a
 * ScrollAnchorContent built from the item and selection cells. A separate object lays out
 * ScrollPreserverColumnItems in a padded Column with 8dp spacing, inside its own state scope.
 */
package elnovia.ui.examples

import androidx.compose.runtime.MutableState
import fleet.util.UID
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.core.ScrollState
import elnovia.ui.core.scrollAnchorPreserver
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding

internal class ScrollPreserverScrollContent(
    private val scrollState: MutableState<ScrollState>,
    private val items: StateCell<List<UID>>,
    private val selectedItem: StateCell<UID?>,
) : (ElnoviaContext) -> Unit {
    override fun invoke(scroll: ElnoviaContext) {
        scroll.scrollAnchorPreserver(
            scrollState,
            ScrollAnchorContent(items, selectedItem),
        )
    }
}

internal object ScrollPreserverGridContent : Function1<ElnoviaContext, Unit> {
    override fun invoke(scope: ElnoviaContext) {
        // Entering and exiting this fixed scope key bracket the Column so that its state is
        // grouped under that key; the two calls must stay paired.
        RTenterScope(scope, 1339)
        scope.Column(
            Modifier.padding(vertical = 10.dp), Arrangement.spacedBy(
                8.dp
            ),
            content = RTclosure(arrayOf(), ScrollPreserverColumnItems)
        )
        RTexitScope(scope)
    }
}
