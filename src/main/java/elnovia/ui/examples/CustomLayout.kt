/*
 * Provides a hand-written vertical stacking layout and an example that uses it. The content lambda
 * emits the children into Compose's Layout. The policy measures every child with the same
 * constraints and places each one at x = 0, directly below the one before it. The layout reports
 * the full maximum width and height it is offered, so its background fills that whole area.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

@Composable
internal fun ElnoviaContext.CustomLayout(modifier: Modifier = Modifier, content: RC) {
  // Measures every child with the incoming constraints and stacks them from top to bottom
  val policy: MeasureScope.(List<Measurable>, Constraints) -> MeasureResult = { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints) }
    layout(constraints.maxWidth, constraints.maxHeight) {
      // This is the top edge for the next child. For example, child heights of 20, 50 and 16 place
      // the children at y = 0, 20 and 70.
      var y = 0
      placeables.forEach { placeable ->
        placeable.placeRelative(0, y)
        y += placeable.height
      }
    }
  }

  Layout(
    {
      content()
    },
    modifier,
    policy,
  )
}

internal fun ElnoviaContext.BasicCustomLayoutExample() {
    Row {
      // The sizeIn limits cap the box at 200dp by 500dp, and the green background covers whatever
      // size the policy reports.
      CustomLayout(
        modifier = Modifier
          .sizeIn(maxWidth = 200.dp, maxHeight = 500.dp)
          .background(Color.Green)
      ) {
        UiText("MyBasicColumn")
        withModifier(Modifier.size(20.dp, 50.dp)) {
          Spacer(Modifier.background((Color.Blue)))
        }
        UiText("places items")
        UiText("vertically.")
        UiText("We've done it by hand!")
      }
    }
}
