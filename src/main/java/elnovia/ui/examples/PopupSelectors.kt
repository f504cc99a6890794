/*
 * Renders the controls row for the positioned popup demo: a placement dropdown, a 30 dp spacer,
 * and a direction dropdown. Each control sits in its own numbered runtime scope. The placement
 * cell decides which direction choices appear, and both dropdowns write into the shared cells that
 * PopupPositionedContent reads.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace
import elnovia.ui.components.Dropdown

internal class PopupSelectors(private val position: StateCell<PopupPlace>, private val direction: StateCell<PopupDirection>) : Function1<RowScope, Unit> {
    override fun invoke(rowScope: RowScope) {
        // Throws ClassCastException if the row scope is not also a ElnoviaContext.
        val context = rowScope as ElnoviaContext
        RTenterScope(context, 1189)
        // Offers every PopupPlace entry and stores the selection in the position cell.
        context.Dropdown(
    PopupPlace.entries,
    position,
    labelSelector = PopupPlaceLabel,
)
        RTexitScope(context)

        RTenterScope(context, 1190)
        // Keeps 30 dp of horizontal space between the two dropdowns.
        context.Spacer(
    Modifier.width(30.dp),
)
        RTexitScope(context)

        // Top and bottom placements open sideways, the others open vertically
        if (position.read() == PopupPlace.Bottom || position.read() == PopupPlace.Top) {
            RTenterScope(context, 1191)
            // Writes one of the two horizontal directions into the shared direction cell.
            context.Dropdown(
    listOf(PopupDirection.LeftToRight, PopupDirection.RightToLeft),
    direction,
    labelSelector = PopupHorizontalDirectionName,
)
            RTexitScope(context)
        } else {
            RTenterScope(context, 1192)
            // Uses a separate scope number from the horizontal branch, so each dropdown gets its
            // own scope.
            context.Dropdown(
    listOf(PopupDirection.TopToBottom, PopupDirection.BottomToTop),
    direction,
    labelSelector = PopupVerticalDirectionName,
)
            RTexitScope(context)
        }
    }
}
