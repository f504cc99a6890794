/*
 * Draws two toggle buttons with a 16 dp gap between them. Each button's label and click handler
 * use one of the two visibility cells passed in.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import elnovia.StateCell

internal fun ElnoviaRowScope.SplitButtonsRow(firstVisibility: StateCell<Boolean>, secondVisibility: StateCell<Boolean>) {
    // The label reads "Hide first" while the cell is true and "Show first" while it is false. A
    // click passes the same cell to ToggleFirstVisibility.
    Button(text = action(firstVisibility) + " first") {ToggleFirstVisibility(firstVisibility)}
    Spacer(Modifier.width(16.dp))
    Button(text = action(secondVisibility) + " second") {ToggleSecondVisibility(secondVisibility)}
}

// Label prefix for a toggle button, based on the current visibility of its part.
private fun action(visibility: StateCell<Boolean>): String {
    return if (visibility.read())
        "Hide"
    else
        "Show"
}
