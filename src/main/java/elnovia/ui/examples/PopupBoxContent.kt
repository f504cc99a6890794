/*
 * Lays out the positioned popup demo inside the box with 80 dp of vertical padding, handing both
 * state cells on to PopupPositionedContent.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace
import elnovia.ui.withModifier

internal class PopupBoxContent(private val position: StateCell<PopupPlace>, private val direction: StateCell<PopupDirection>) : Function1<BoxScope, Unit> {
    override fun invoke(boxScope: BoxScope) {
        // The cast throws ClassCastException if the box scope is not also an ElnoviaContext.
        val context = boxScope as ElnoviaContext
        RTenterScope(context, 1195)
        context.withModifier(
            Modifier.padding(vertical = 80.dp),
            RTclosure(arrayOf(position, direction), PopupPositionedContent(position, direction)),
        )
        RTexitScope(context)
    }
}
