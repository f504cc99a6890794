/*
 * Builds the popup examples column and the popup positioned against an anchor. invoke draws a
 * Column whose items come from PopupExampleColumnItems. invokePositionedPopup turns a placement
 * and a direction into nullable alignments per axis, then sets an overlay on MainOverlayHost whose
 * text is aligned to the anchor by combining one axis from each.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace
import elnovia.ui.layout.MainOverlayHost
import elnovia.ui.layout.OverlayScope
import elnovia.ui.layout.overlay

internal object PopupExampleColumn : Function1<ElnoviaContext, Unit> {
    override fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 1180)
        // The closure captures nothing, so its array is empty.
        context.Column(
    content = RTclosure(arrayOf(), PopupExampleColumnItems),
)
        RTexitScope(context)
    }

    /**
     * Throws IllegalStateException while drawing the overlay when neither placement-vertical with
     * direction-horizontal nor placement-horizontal with direction-vertical is non-null.
     */
    @Composable
    fun invokePositionedPopup(box: ElnoviaContext, place: PopupPlace, direction: PopupDirection) {
        val placeVertical = place.toVerticalAlignment()
    val placeHorizontal = place.toHorizontalAlignment()
    val directionVertical = direction.toVerticalAlignment()
    val directionHorizontal = direction.toHorizontalAlignment()
        val popupContent: OverlayScope.() -> Unit = {
        // The placement fixes one axis against the anchor, the direction the other one
        val alignModifier = when {
        // The first matching branch wins, so a pair that supplies all four alignments uses the
        // placement's vertical axis.
        placeVertical != null && directionHorizontal != null -> Modifier.alignByAnchor(placeVertical, directionHorizontal)
        placeHorizontal != null && directionVertical != null -> Modifier.alignByAnchor(placeHorizontal, directionVertical)
        else -> error("unsupported popup placement $place, $direction")
    }

        val context = this as ElnoviaContext
        RTenterScope(context, 1166)
        context.UiText(
    "I am Popup",
    Color.White,
    modifier = Modifier.then(alignModifier).background(Color.Blue).padding(horizontal = 2.dp, vertical = 5.dp),
)
        RTexitScope(context)
    }
        // The anchor Box carries the overlay as a modifier; the closure array holds every value
        // the popup lambda captures, including the four derived alignments.
        box.Box(
    modifier = Modifier.overlay(
        MainOverlayHost,
        content = RTclosure(
            arrayOf(placeVertical, directionHorizontal, placeHorizontal, directionVertical, place, direction),
            popupContent,
        ),
    ),
    content = RTclosure(arrayOf(), PositionedPopupAnchor),
)
    }
}
