/*
 * Builds the example's body. It creates both visibility cells through state and gives the same
 * cells to the button row and the split host, so a button click changes the panes. The split area
 * sits 400 dp tall below a 16 dp gap.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.state
import elnovia.ui.withModifier

internal val SplitExampleColumn: ElnoviaColumnScope.() -> Unit = {
    val firstVisibility = state(FirstVisibilityInitializer)
    val secondVisibility = state(SecondVisibilityInitializer)
    Row { SplitButtonsRow(firstVisibility, secondVisibility) }
    Spacer(Modifier.height(16.dp))
    withModifier(Modifier.height(400.dp), SplitViewHost(firstVisibility, secondVisibility))
}
