/*
 * Fills the inner Column with text input "1", an 8 dp gap, a Row of more inputs, another 8 dp gap
 * and text input "3". The Row gets the shared FocusRequester and its own focusTraversalScope, so
 * both the outer Column and this Row carry requester and scope. FocusTraversalRowContent supplies
 * the Row's children.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import fleet.compose.foundation.focusTraversalScope
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.components.TextInput

class FocusTraversalColumnContent(
  private val focusRequester: FocusRequester
) : (ColumnScope) -> Unit {

    override operator fun invoke(columnScope: ColumnScope) {
        // This cast throws ClassCastException if the ColumnScope is not also an ElnoviaContext.
        val context = columnScope as ElnoviaContext
        RTenterScope(context, 891)
        context.TextInput("1")
        RTexitScope(context)
        RTenterScope(context, 892)
        context.Spacer(Modifier.height(8.dp))
        RTexitScope(context)
        RTenterScope(context, 898)
        context.Row(
          Modifier.focusRequester(focusRequester).focusTraversalScope(),
          content = RTclosure(arrayOf<Any?>(), FocusTraversalRowContent)
        )
        RTexitScope(context)
        RTenterScope(context, 899)
        context.Spacer(Modifier.height(8.dp))
        RTexitScope(context)
        RTenterScope(context, 900)
        context.TextInput("3")
        RTexitScope(context)
    }
}
