/*
 * Column content with a button, a 16 dp spacer and a scrollable, full-width inner Column, all
 * sharing one FocusRequester. Clicking the button requests focus on that requester. The inner
 * Column carries the requester plus a focusTraversalScope, and FocusTraversalColumnContent, given
 * the same requester, fills it.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import fleet.compose.foundation.focusTraversalScope
import fleet.compose.theme.components.Button
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

class FocusTraversalButtonColumn(
  private val focusRequester: FocusRequester
) : (ColumnScope) -> Unit {

    override operator fun invoke(columnScope: ColumnScope) {
        // The cast throws ClassCastException unless the ColumnScope passed in is also an
        // ElnoviaContext.
        val context = columnScope as ElnoviaContext
        RTenterScope(context, 889)
        // The click lambda closes over focusRequester, which is also listed in the RTclosure
        // array.
        context.Button(text = "Focus", onClick = RTclosure(arrayOf<Any?>(focusRequester)) {
            focusRequester.requestFocus()
        })
        RTexitScope(context)
        RTenterScope(context, 890)
        context.Spacer(Modifier.height(16.dp))
        RTexitScope(context)
        RTenterScope(context, 901)
        context.Column(
          Modifier.focusRequester(focusRequester).focusTraversalScope().fillMaxWidth(),
          isScrollable = true,
          content = RTclosure(arrayOf<Any?>(focusRequester), FocusTraversalColumnContent(focusRequester))
        )
        RTexitScope(context)
    }
}
