/*
 * Lays out two buttons with a 16 dp gap between them. Each button hands the shared preferredWidth
 * cell and the fixed difference to its action, and SplitExamplesColumn reads that cell to size the
 * split view.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import elnovia.ElnoviaContext
import elnovia.StateCell

internal class SplitExamplesWidthRow(private val difference: Dp, val preferredWidth: StateCell<Dp>) :
    (RowScope) -> Unit {
    override fun invoke(scope: RowScope) {
        // This cast throws ClassCastException unless the row scope passed in is also a
        // ElnoviaContext.
        val context = scope as ElnoviaContext
        // The label uses Dp's string form, so with the 40 dp step it reads "width - 40.0.dp".
        context.Button(text = "width - $difference", onClick = DecreaseWidthAction(preferredWidth, difference))
        context.Spacer(modifier = Modifier.width(16.dp))
        // Both actions receive the same cell and step, so the two buttons act on one width value.
        context.Button(text = "width + $difference", onClick = IncreaseWidthAction(preferredWidth, difference))
    }
}
