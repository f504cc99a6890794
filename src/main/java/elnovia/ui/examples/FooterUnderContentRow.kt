/*
 * Adds one example row to a row scope: a fixed-width label, then a Snippet with a short footer
 * under a long content body. The content lambda ignores both of its parameters, and
 * NoriaParagraphStyle.multiline lets the long text span several lines.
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
import fleet.compose.theme.text.NoriaParagraphStyle

fun ElnoviaRowScope.FooterUnderContentRow() {
    // All three example rows use a 160 dp label, so their Snippets line up at one offset.
    UiText("Footer < content", modifier = Modifier.width(160.dp))

    Snippet(
        "Header",
        footer = {
            Row {
                // The 8 dp spacer puts a gap before the footer text inside the Row.
                Spacer(Modifier.width(8.dp))
                UiText("Footer")
            }
        },
    ) { _, _ ->
        UiText(
            "Content content content content content content content content content content content content content content content content content content content content content content",
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier.padding(4.dp),
        )
    }
}
