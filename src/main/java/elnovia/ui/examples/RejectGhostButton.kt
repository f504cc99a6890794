package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import fleet.compose.theme.components.GhostButton
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.events.HandlerScope

/**
 * Built like AcceptGhostButton, with the label Reject and scope id 1484. rowScope must be a
 * ElnoviaContext, or the cast throws.
 */
internal class RejectGhostButton(private val rowScope: RowScope) : () -> Unit {
    override fun invoke() {
        with(rowScope as ElnoviaContext) {
            RTenterScope(rowScope as ElnoviaContext, 1484)
            GhostButton(
                text                = "Reject",
                onClick             = RTclosure(emptyArray(), fun HandlerScope.() {}),
            )
            RTexitScope(rowScope as ElnoviaContext)
        }
    }
}
