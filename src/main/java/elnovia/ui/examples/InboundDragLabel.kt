/*
 * Renders a fixed text label saying that inbound drag is enabled, for placement inside a box.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

context(_: ElnoviaContext)
public fun InboundDragLabel(scope: BoxScope) = with(contextOf<ElnoviaContext>()) {
    UiText("inbound drag enabled")
}
