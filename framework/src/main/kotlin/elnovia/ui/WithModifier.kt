package elnovia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/**
 * Applies [modifier] to the content's root: a fixed size is passed on, parent data and padding act
 * on it. Content of several nodes is laid out one under another, as a column would.
 */
fun ElnoviaContext.withModifier(modifier: Modifier, content: ElnoviaContext.() -> Unit) = emit { WithModifierOf(modifier, content) }

@Composable
private fun WithModifierOf(modifier: Modifier, content: ElnoviaContext.() -> Unit) =
  Layout({ runPlain { RootContext.content() } }, modifier) { measurables, constraints ->
    val placeables =
      if (measurables.size == 1) listOf(measurables[0].measure(constraints))
      else measurables.map { it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity)) }
    val width = placeables.maxOfOrNull { it.width }?.coerceAtLeast(constraints.minWidth) ?: constraints.minWidth
    layout(width, constraints.constrainHeight(placeables.sumOf { it.height })) {
      var y = 0
      placeables.forEach { it.place(0, y); y += it.height }
    }
  }
