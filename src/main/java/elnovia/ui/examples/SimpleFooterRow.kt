/*
 * Emits a 160dp-wide label, then a Snippet with a title, a footer lambda holding a Row of spacers,
 * a success icon and short text, and a content lambda showing padded text.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.Icon
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet

/**
 * The 160dp label width is the same as in NoFooterRow.
 */
internal val SimpleFooterRow: ElnoviaRowScope.() -> Unit = {
    UiText(
        modifier = Modifier.width(160.dp),
        text = "Simple footer",
    )
    Snippet(
        title = "Header",
        footer = {
            Row {
                // The 8dp leading gap and the 4dp gap between icon and text repeat the values used
                // in LongFooter.
                Spacer(Modifier.width(8.dp))
                Icon(ThemeKey("icons.success"))
                Spacer(Modifier.width(4.dp))
                UiText("Test footer")
            }
        },
        content = { _, _ ->
            UiText(
                text = "Content",
                modifier = Modifier.padding(4.dp),
            )
        },
    )
}
