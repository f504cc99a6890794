/*
 * Lays out ten red squares in a Row inside a horizontal scroll. One ScrollState, held in remember
 * so it survives recomposition, is handed both to scroll and to the scrollFadeEdges modifier, so
 * the two read and write the same state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.core.ScrollState
import elnovia.ui.core.scrollFadeEdges

val ScrollPreserverRowExample: ElnoviaContext.() -> Unit = {
    val scrollState = remember { mutableStateOf(ScrollState.empty()) }
    scroll(
        ScrollDirection.HORIZONTAL,
        scrollState = scrollState,
        modifier = Modifier.scrollFadeEdges(Color.White, PaddingValues(horizontal = 10.dp), scrollState)
    ) {
        // The vertical padding of 10dp goes inside the scrolled content, above and below the
        // squares.
        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The range 1..10 is inclusive, giving ten boxes: 10 × 100dp plus 9 gaps × 8dp makes
            // the row 1072dp wide.
            for (i in 1..10) {
                Box(Modifier.size(100.dp).background(Color.Red))
            }
        }
    }
}
