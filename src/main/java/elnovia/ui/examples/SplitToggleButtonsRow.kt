package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import elnovia.StateCell

private fun RowScope.SplitToggleButtonsRow(
    isFirstVisible: StateCell<Boolean>,
    isSecondVisible: StateCell<Boolean>
) {
    // Each label reads its cell, giving "Hide" while that part is visible and "Show" otherwise.
    Button(text = action(isFirstVisible) + " first") {ToggleFirstVisibility(isFirstVisible)}
    Spacer(Modifier.width(16.dp))
    Button(text = action(isSecondVisible) + " second") {ToggleSecondVisibility(isSecondVisible)}
}

// Label prefix for a toggle button, based on the current visibility of its part.
private fun action(isFirstVisible: StateCell<Boolean>): String {
    // Private to this file, so it does not clash with the same name elsewhere.
    return if (isFirstVisible.read())
        "Hide"
    else
        "Show"
}
