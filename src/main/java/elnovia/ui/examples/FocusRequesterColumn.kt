/*
 * Builds a demo where pressing a button moves keyboard focus into a column of numbered controls.
 * The caller supplies the FocusRequester, and the same instance is both attached to the inner
 * column and invoked by the button.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

import fleet.compose.foundation.focusTraversalScope
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.DangerousButton
import fleet.compose.theme.components.ToggleButton
import fleet.compose.theme.components.checkbox.Checkbox

import elnovia.ui.components.Link
import elnovia.ui.components.TextInput

fun ElnoviaColumnScope.FocusRequesterColumn(focusRequester: FocusRequester) {
    // This works only once the requester is attached through the modifier below, which is the case
    // after the column has composed and before any click.
    Button("Focus") { focusRequester.requestFocus() }
    Spacer(modifier = Modifier.height(16.dp))
    // The requester focuses the traversal scope below, which holds the numbered controls
    Column(modifier = Modifier
        .focusRequester(focusRequester)
        .focusTraversalScope())
    {
        TextInput("1")
        Spacer(modifier = Modifier.height(8.dp))
        Button("2") { }
        Spacer(modifier = Modifier.height(8.dp))
        Link("3") { }
        Spacer(modifier = Modifier.height(8.dp))
        DangerousButton("4") { }
        Spacer(modifier = Modifier.height(8.dp))
        // The nested Column passes its own scope to FocusTraversalButtons, so those controls sit
        // inside the focus traversal scope.
        Column { FocusTraversalButtons(this) }
        Spacer(modifier = Modifier.height(8.dp))
        // remember keeps the toggle state across recompositions; without it the toggle would reset
        // to false each time.
        val toggleButtonState = remember { mutableStateOf(false) }
        ToggleButton("7", toggleButtonState.value) { toggleButtonState.value = it }
        Spacer(modifier = Modifier.height(8.dp))
        // This keeps remembered state like the toggle above, but reads and writes it through
        // property delegation.
        var checkboxState by remember { mutableStateOf(false) }
        Checkbox(checkboxState, { checkboxState = it }, "8")
    }
}

// The content of FocusRequesterExample's column.
internal fun FocusTraversalColumnClosure(focusRequester: FocusRequester): ElnoviaColumnScope.() -> Unit = { FocusRequesterColumn(focusRequester) }
