/*
 * Fills the column's box with a fixed 500 dp light-gray Box, emitted between enter and exit scope
 * calls on the incoming scope.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ElnoviaContext

object PointerInputBoxContent : (BoxScope) -> Unit {

    public override operator fun invoke(boxScope: BoxScope) {
        // The cast throws ClassCastException if the box scope is not also an ElnoviaContext.
        val context = boxScope as ElnoviaContext
        RTenterScope(context, 666)
        context.Box(Modifier.size(500.dp).background(Color.LightGray))
        RTexitScope(context)
    }
}
