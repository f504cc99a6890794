/*
 * Holds a second toggle-button row and its label helper. They are private, so other files reach
 * them only through SplitVisibilityRow, which adapts a plain RowScope callback to the row
 * function.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import elnovia.StateCell

private fun ElnoviaRowScope.SplitToggleButtonsRow(
    isFirstVisible: StateCell<Boolean>,
    isSecondVisible: StateCell<Boolean>
) {
    // Shows "Hide first" or "Show first" from the cell's current value, and the click hands that
    // same cell to ToggleFirstVisibility.
    Button(text = action(isFirstVisible) + " first") {ToggleFirstVisibility(isFirstVisible)}
    Spacer(Modifier.width(16.dp))
    Button(text = action(isSecondVisible) + " second") {ToggleSecondVisibility(isSecondVisible)}
}

// Label prefix for a toggle button, based on the current visibility of its part.
private fun action(isVisible: StateCell<Boolean>): String {
    return if (isVisible.read())
        "Hide"
    else
        "Show"
}

// The visibility row of the ratio split example.
internal class SplitVisibilityRow(private val isFirstVisible: StateCell<Boolean>, private val isSecondVisible: StateCell<Boolean>) : (RowScope) -> Unit {
    /**
     * The cast needs the runtime scope to be an ElnoviaRowScope; any other RowScope throws
     * ClassCastException.
     */
    override fun invoke(scope: RowScope) = (scope as ElnoviaRowScope).SplitToggleButtonsRow(isFirstVisible, isSecondVisible)
}
