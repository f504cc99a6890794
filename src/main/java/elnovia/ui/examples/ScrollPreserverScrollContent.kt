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
import elnovia.impl.RuntimeKt
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding

internal class ScrollPreserverScrollContent(
    private val scrollState: MutableState<ScrollState>,
    private val items: StateCell<List<UID>>,
    private val selectedItem: StateCell<UID?>,
) : (ElnoviaContext) -> Unit {
    override fun invoke(scroll: ElnoviaContext) {
        // Gets the same scrollState that the enclosing scroll uses, so both work on one offset.
        scroll.scrollAnchorPreserver(
            scrollState,
            ScrollAnchorContent(items, selectedItem),
        )
    }
}

internal object ScrollPreserverGridContent : Function1<ElnoviaContext, Unit> {
    override fun invoke(scope: ElnoviaContext) {
        RuntimeKt.RTenterScope(scope, 1339)
        val modifier = Modifier
        val modifier1 = modifier.padding(vertical = 10.dp)
        // The content is roughly 10 × (100 + 20) + 9 × 8 + 20 = 1292dp tall, well above the 100dp
        // cap, so it scrolls.
        scope.Column(
            modifier1, Arrangement.spacedBy(
                8.dp
            ),
            content = RuntimeKt.RTclosure(arrayOf(), ScrollPreserverColumnItems)
        )
        RuntimeKt.RTexitScope(scope)
    }
}
