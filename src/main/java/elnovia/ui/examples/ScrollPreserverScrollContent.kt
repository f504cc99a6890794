package elnovia.ui.examples

import androidx.compose.runtime.MutableState
import fleet.util.UID
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.core.ScrollState
import elnovia.ui.core.scrollAnchorPreserver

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
