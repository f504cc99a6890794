/*
 * Row content of three text inputs given "2.1", "2.2" and "2.3", separated by 8 dp spacers. Each
 * input has weight 1, so the three split the leftover width equally while the spacers keep a fixed
 * width.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.components.TextInput

object FocusTraversalRowContent : (RowScope) -> Unit {

    override operator fun invoke(rowScope: RowScope) {
        // Throws ClassCastException if this RowScope is not also a ElnoviaContext.
        val context = rowScope as ElnoviaContext
        RTenterScope(context, 893)
        // Modifier.weight is a RowScope extension, so each weighted modifier is built inside
        // with(rowScope).
        context.TextInput("2.1", with(rowScope) { Modifier.weight(1.0f) })
        RTexitScope(context)
        RTenterScope(context, 894)
        context.Spacer(Modifier.width(8.dp))
        RTexitScope(context)
        RTenterScope(context, 895)
        context.TextInput("2.2", with(rowScope) { Modifier.weight(1.0f) })
        RTexitScope(context)
        RTenterScope(context, 896)
        context.Spacer(Modifier.width(8.dp))
        RTexitScope(context)
        RTenterScope(context, 897)
        // The last input gets the same weight as the other two, keeping all three equal in width.
        context.TextInput("2.3", with(rowScope) { Modifier.weight(1.0f) })
        RTexitScope(context)
    }
}
