/*
 * Renders a row of two buttons with a 16 dp spacer between them, one button for each pane's
 * visibility cell. Each label is built from the cell's current value through action. Each click
 * handler is a separate toggle object that holds only the cell it acts on, so the two buttons
 * never share a handler.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class SplitToggleRow(private val isFirstVisible: StateCell<Boolean>, private val isSecondVisible: StateCell<Boolean>) : Function1<RowScope, Unit> {
   override fun invoke(scope: RowScope) {
      // Assumes the row scope is also a ElnoviaContext; other scopes fail this cast.
      val context = scope as ElnoviaContext
      RTenterScope(context, 1664)
      // The label is rebuilt on every run, so it follows the cell as its value changes.
      context.Button(
         text = "${action(isFirstVisible)} first",
         onClick = RTclosure(arrayOf(isFirstVisible), SplitFirstToggle(isFirstVisible))
      )
      RTexitScope(context)
      RTenterScope(context, 1665)
      context.Spacer(
         modifier = Modifier.width(width = 16.dp)
      )
      RTexitScope(context)
      RTenterScope(context, 1666)
      context.Button(
         text = "${action(isSecondVisible)} second",
         onClick = RTclosure(arrayOf(isSecondVisible), SplitSecondToggle(isSecondVisible))
      )
      RTexitScope(context)
   }

   /**
    * Maps true to "Hide" and false to "Show", so when the first pane is visible the first button
    * reads "Hide first".
    */
   private fun action(flag: StateCell<Boolean>): String = if (flag.read()) "Hide" else "Show"
}
