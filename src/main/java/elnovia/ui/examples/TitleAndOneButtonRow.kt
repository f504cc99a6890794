package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.GhostButton
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.events.HandlerScope

/**
 * Shows a 160 dp wide label, then a snippet whose only action is an Accept button and which has no
 * hint. The RowScope passed in must also be a ElnoviaContext, or the cast throws ClassCastException.
 */
internal object TitleAndOneButtonRow : (RowScope) -> Unit {
    override fun invoke(rowScope: RowScope) {
        // The row scope doubles as the Elnovia context for the components below
        with(rowScope as ElnoviaContext) {
            RTenterScope(rowScope as ElnoviaContext, 1475)
            UiText(
                text                = "Title and 1 button",
                modifier            = Modifier.width(160.dp),
            )
            RTexitScope(rowScope as ElnoviaContext)
            RTenterScope(rowScope as ElnoviaContext, 1478)
            // The action lambda (1476) and the content lambda (1477) each open and close their own
            // scope on the same context. Whenever Snippet runs either of them, the open scope 1478
            // is left balanced.
            Snippet(
                title               = "Header",
                icon                = ThemeKey("icons.file-types.kotlin"),
                actions             = listOf({
                    RTenterScope(rowScope as ElnoviaContext, 1476)
                    GhostButton(
                        text                = "Accept",
                        onClick             = RTclosure(emptyArray(), fun HandlerScope.() {}),
                    )
                    RTexitScope(rowScope as ElnoviaContext)
                }),
            ) { _, _ ->
                RTenterScope(rowScope as ElnoviaContext, 1477)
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
