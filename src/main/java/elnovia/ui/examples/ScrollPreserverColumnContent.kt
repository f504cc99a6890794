/*
 * Builds the scroll-preserver demo column: a button that prepends a random id to the item list,
 * then a 600dp-tall ScrollPreserverScroll over the same cells, so each added item lands at the top
 * of a fixed viewport. It also defines a plain vertical scroll of ten red boxes whose edges fade
 * into white.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import fleet.util.UID
import elnovia.StateCell
import elnovia.ui.events.HandlerScope
import elnovia.ui.withModifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.core.ScrollState
import elnovia.ui.core.scrollFadeEdges

internal class ScrollPreserverColumnContent(
    private val items: StateCell<List<UID>>,
    private val selectedItem: StateCell<UID?>,
    ) : (ElnoviaColumnScope) -> Unit {
    override fun invoke(column: ElnoviaColumnScope) {
        // The button is a sibling of the scroll, so it stays outside the scrolled region and does
        // not move when items are inserted.
        column.Button(
            text = "Add Item Above",
            onClick = ScrollPreserverAddItemAbove(items),
        )
        // The fixed 600dp height bounds the scroll viewport; each item is 100dp tall plus 4dp
        // padding above and below, so six items (648dp) already exceed it.
        column.withModifier(
            Modifier
                .height(600.dp),
            ScrollPreserverScroll(items, selectedItem),
        )
    }
}

// Adds a new item at the top of the list.
internal fun ScrollPreserverAddItemAbove(items: StateCell<List<UID>>): HandlerScope.() -> Unit = { items.update { listOf(UID.random()) + it } }

val ScrollPreserverBoxesColumn: ElnoviaContext.() -> Unit = {
    Column(
        modifier = Modifier.padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Ten 100dp boxes with nine 8dp gaps come to 1072dp, or 1092dp with the column's vertical
        // padding.
        for (i in 1..10) {
            Box(Modifier.size(100.dp).background(Color.Red))
        }
    }
}

/**
 * The fade padding is vertical, along the scroll axis, and equals the 10dp vertical padding of
 * ScrollPreserverBoxesColumn.
 */
val ScrollPreserverColumnExample: ElnoviaContext.() -> Unit = {
    val scrollState = remember { mutableStateOf(ScrollState.empty()) }
    scroll(
        ScrollDirection.VERTICAL,
        scrollState = scrollState,
        modifier = Modifier.scrollFadeEdges(Color.White, PaddingValues(vertical = 10.dp), scrollState)
    ) {
        ScrollPreserverBoxesColumn()
    }
}
