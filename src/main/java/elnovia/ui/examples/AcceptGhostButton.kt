package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import fleet.compose.theme.components.GhostButton
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.events.HandlerScope

/**
 * A text ghost button labelled Accept whose click does nothing. Its one component sits between a
 * paired enter and exit. rowScope must be a ElnoviaContext.
 */
internal class AcceptGhostButton(private val rowScope: RowScope) : () -> Unit {
    override fun invoke() {
        with(rowScope as ElnoviaContext) {
            RTenterScope(rowScope as ElnoviaContext, 1483)
            GhostButton(
                text                = "Accept",
                onClick             = RTclosure(emptyArray(), fun HandlerScope.() {}),
            )
            RTexitScope(rowScope as ElnoviaContext)
        }
    }
}
