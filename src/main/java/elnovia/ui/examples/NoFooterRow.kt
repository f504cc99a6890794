/*
 * Emits a 160dp-wide label, then a Snippet given only a title and content, with no footer argument
 * passed.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet

/**
 * The content lambda ignores both of its parameters and shows text padded by 4dp on every side.
 */
internal val NoFooterRow: ElnoviaRowScope.() -> Unit = {
    UiText(
        modifier = Modifier.width(160.dp),
        text = "No footer",
    )
    Snippet(
        title = "Header",
        content = { _, _ ->
            UiText(
                modifier = Modifier.padding(4.dp),
                text = "Content",
            )
        },
    )
}
