/*
 * Renders the shared example column inside a full-width column that is focusable and marked with
 * focusTraversalScope.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import fleet.compose.foundation.focusTraversalScope
import elnovia.ElnoviaContext

internal val FocusTraversalExample4: ElnoviaContext.() -> Unit = {
    Column(Modifier.focusTraversalScope().fillMaxWidth(), focusable = true) { FocusTraversalExample4Column() }
}
