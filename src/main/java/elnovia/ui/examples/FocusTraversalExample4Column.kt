/*
 * Stacks text input 1, a row of buttons, and text input 3, with 8 dp vertical spacers between
 * them.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.foundation.nonFocusable
import elnovia.ui.components.TextInput

/**
 * Receiver is ElnoviaColumnScope, so this runs only inside column content, such as the column in
 * FocusTraversalExample4.
 */
internal val FocusTraversalExample4Column: ElnoviaColumnScope.() -> Unit = {
    TextInput("1")
    Spacer(Modifier.height(8.dp))
    // The row itself is skipped by focus traversal
    Row(Modifier.nonFocusable()) { FocusTraversalExample4Row() }
    Spacer(Modifier.height(8.dp))
    TextInput("3")
}
