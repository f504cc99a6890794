/*
 * Builds the interactive split-view demo as a column of a toggle row, a width row and the split
 * view itself. It creates three state cells once and passes the same cell objects to several
 * children: the visibility cells go to both the toggle row and the split content, and the width
 * cell goes to the buttons and to the split's size modifier.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.state
import elnovia.ui.withModifier

internal object SplitExamplesColumn : (ColumnScope) -> Unit {
    override fun invoke(scope: ColumnScope) {
        // This cast throws ClassCastException unless the column scope passed in is also a
        // ElnoviaContext.
        val context = scope as ElnoviaContext
        val preferredWidth = context.state(PreferredWidthInitializer)
        val isFirstVisible = context.state(FirstVisibleInitializer)
        val isSecondVisible = context.state(SecondVisibleInitializer)
        context.Row(content = SplitToggleRow(isFirstVisible, isSecondVisible))
        context.Spacer(modifier = Modifier.height(16.dp))
        // The 40 dp value is the step passed to both width buttons' actions and shown in their
        // labels.
        context.Row(content = SplitExamplesWidthRow(40.dp, preferredWidth))
        context.Spacer(modifier = Modifier.height(16.dp))
        // Width is read from preferredWidth, while height stays fixed at 200 dp, so only the width
        // buttons change the split's size.
        context.withModifier(
            Modifier.size(preferredWidth.read(), 200.dp),
            content = SplitExamplesSplitViewBlock(isFirstVisible, isSecondVisible)
        )
    }
}
