/*
 * Builds one row: a label held to 86 dp width, then a Snippet whose content lambda ignores both
 * values it is given and shows one short word with 4 dp padding.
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
 * The label's 86 dp width matches the Snippet row in snippetExamplesColumn.
 */
internal val minSizeRowContent: ElnoviaRowScope.() -> Unit = {
    UiText(text = "Min size", modifier = Modifier.width(86.dp))
    Snippet(
        title = "Test snippet",
        content = { _, _ ->
            UiText(
                text = "Test",
                modifier = Modifier.padding(4.dp)
            )
        }
    )
}
