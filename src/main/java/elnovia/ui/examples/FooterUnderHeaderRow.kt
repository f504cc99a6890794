/*
 * Adds one example row whose Snippet has a long header, a short footer and a one-word body. The
 * label and padding match the other example rows, so only the header-to-footer proportion changes.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet

fun ElnoviaRowScope.FooterUnderHeaderRow() {
    UiText("Footer < header", modifier = Modifier.width(160.dp))

    Snippet(
        "Header header header header header header header header header",
        footer = {
            Row {
                // The footer Row is the same as in the content example: an 8 dp gap, then
                // "Footer".
                Spacer(Modifier.width(8.dp))
                UiText("Footer")
            }
        },
    ) { _, _ ->
        UiText("Content", modifier = Modifier.padding(4.dp))
    }
}
