package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Shows a 160 dp wide label, then a snippet with a header, a hint and the Kotlin file icon. The
 * RowScope passed in must also be a ElnoviaContext, or the cast throws ClassCastException.
 */
internal object TitleIconAndHintRow : (RowScope) -> Unit {
    override fun invoke(rowScope: RowScope) {
        // The row scope doubles as the Elnovia context for the components below
        with(rowScope as ElnoviaContext) {
            RTenterScope(rowScope as ElnoviaContext, 1471)
            UiText(
                text                = "Title, icon and hint",
                modifier            = Modifier.width(160.dp),
            )
            RTexitScope(rowScope as ElnoviaContext)
            // This scope opens only after the label's scope has closed, so the two siblings never
            // nest.
            RTenterScope(rowScope as ElnoviaContext, 1473)
            // Scope 1473 stays open around the snippet. Its content lambda enters and exits its
            // own scope 1472 on the same context, so every run of that lambda leaves the scopes
            // balanced.
            Snippet(
                title               = "Header",
                end                 = "Hint",
                icon                = ThemeKey("icons.file-types.kotlin"),
            ) { _, _ ->
                RTenterScope(rowScope as ElnoviaContext, 1472)
                UiText(
                    text                = "Test",
                    modifier            = Modifier.padding(4.dp),
                )
                RTexitScope(rowScope as ElnoviaContext)
            }
            RTexitScope(rowScope as ElnoviaContext)
        }
    }
}
