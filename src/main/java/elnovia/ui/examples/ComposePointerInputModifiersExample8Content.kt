/*
 * Shows a 100 dp text label that says whether the pointer hovers over it, with a cyan background
 * on hover and gray otherwise. One remembered interaction source links the hoverable modifier,
 * which emits hover interactions, to the collector that turns them into state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.noriaCollectIsHoveredAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

object ComposePointerInputModifiersExample8Content : (ColumnScope) -> Unit {
    override fun invoke(
        column: ColumnScope,
    ) {
        // The scope must also be a ElnoviaContext, or this cast throws.
        val context = column as ElnoviaContext
        // Remembered so the same source survives recomposition; a fresh one each pass would drop
        // hover tracking.
        val interactionSource = with(context) {
            remember { MutableInteractionSource() }
        }
        // Changes to this state recompose the label with new text and color.
        val isHovered by interactionSource.noriaCollectIsHoveredAsState(context)
        val backgroundColor = if (isHovered)
            Color.Cyan
        else
            Color.Gray
        with(context) {
            UiText(if (isHovered) "hovered" else "not hovered", modifier = Modifier.hoverable(
                interactionSource
            ).background(backgroundColor).size(100.dp))
        }
    }
}
