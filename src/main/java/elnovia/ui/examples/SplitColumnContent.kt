/*
 * Builds a demo column that creates three state cells, one for the pane width and one for each
 * pane's visibility, then lays out a visibility button row, a spacer, a width button row, another
 * spacer and a 200 dp tall box that holds a split view. The button rows and the box get the same
 * cell objects, not copies, so each child works on shared state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.state
import elnovia.ui.withModifier

internal object SplitColumnContent : Function1<ColumnScope, Unit> {
   override fun invoke(scope: ColumnScope) {
      // The cast throws ClassCastException when the column scope is not also an ElnoviaContext.
      val context = scope as ElnoviaContext
      // Every state cell and child is created inside its own fixed scope id.
      RTenterScope(context, 1643)
      // Its initial value comes from SplitPreferredWidth, and it is read further down as the width
      // of the split box.
      val preferredWidth: StateCell<Dp> = context.state(SplitPreferredWidth)
      RTexitScope(context)
      RTenterScope(context, 1644)
      val isFirstVisible: StateCell<Boolean> = context.state(SplitInitialFirstVisible)
      RTexitScope(context)
      RTenterScope(context, 1645)
      val isSecondVisible: StateCell<Boolean> = context.state(SplitInitialSecondVisible)
      RTexitScope(context)
      // A fixed step handed only to the width row, which shows it in the labels of its buttons.
      val difference: Dp = 40.dp
      RTenterScope(context, 1649)
      // The array lists exactly the two cells that the row object captures.
      context.Row(content = RTclosure(arrayOf(isFirstVisible, isSecondVisible), SplitVisibilityRow(isFirstVisible, isSecondVisible)))
      RTexitScope(context)
      RTenterScope(context, 1650)
      context.Spacer(
         modifier = Modifier.height(height = 16.dp)
      )
      RTexitScope(context)
      RTenterScope(context, 1654)
      context.Row(content = RTclosure(arrayOf(difference, preferredWidth), SplitWidthRow(difference, preferredWidth)))
      RTexitScope(context)
      RTenterScope(context, 1655)
      context.Spacer(
         modifier = Modifier.height(height = 16.dp)
      )
      RTexitScope(context)
      RTenterScope(context, 1659)
      // preferredWidth.read() runs each time this function runs, so the box takes the cell's
      // current width while its height stays at 200 dp.
      context.withModifier(
         Modifier.size(width = preferredWidth.read(), height = 200.dp),
         RTclosure(arrayOf(isFirstVisible, isSecondVisible), SplitWithModifier(isFirstVisible, isSecondVisible))
      )
      RTexitScope(context)
   }
}
