/*
 * Adds one example row whose Snippet footer is the LongFooter composable in a Row. Its header and
 * content are short, so the footer is the widest part.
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

fun ElnoviaRowScope.LongFooterRow() {
    UiText("Long footer", modifier = Modifier.width(160.dp))

    // The footer Row holds only LongFooter(), with no 8 dp spacer in front, unlike the other two
    // rows.
    Snippet(
        "Header",
        footer = {
            Row { LongFooter() }
        },
    ) { _, _ ->
        UiText("Content", modifier = Modifier.padding(4.dp))
    }
}
