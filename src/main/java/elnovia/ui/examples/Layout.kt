/*
 * Builds the Layout gallery, whose examples show fixed and loose constraints, stacked boxes, a row
 * that can be resized, and a square aligned inside a box. Each example is a function or lambda on
 * ElnoviaContext. The gallery builder calls them, and several of them pass their content on to
 * lambdas held elsewhere.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import fleet.compose.theme.Edge
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.graphics.applyAlpha
import fleet.compose.theme.layout.Resizable
import fleet.util.enumSetOf
import elnovia.ElnoviaContext
import elnovia.state
import elnovia.ui.withModifier

fun layoutExamples(): Gallery =
  gallery("Layout", ElnoviaExamples.sourceCodeForFile("Layout.kt")) {
    // The helper gets the builder scope first, so its examples come before greenBox and the border
    // example.
    LayoutExamplesGallery(this)
    example(greenBox)
    // One example hosts all four border calls, which draw in the order they are called.
    example {
      topStartBorder()
      topEndBorder()
      bottomStartBorder()
      centerBorder()
    }
  }

internal fun ElnoviaContext.TightConstraintsExample() = LayoutExamplesExampleContent(this)

// A box of fixed size hands its one child loose constraints: the square keeps its own 40dp.
internal fun ElnoviaContext.LooseningConstraintsSingleChildExample() = withModifier(Modifier.fillMaxWidth().height(80.dp), content = topStartBorder)

/**
 * The Box takes its children from LayoutExamplesBoxContent, so that lambda sets what is stacked.
 */
internal fun ElnoviaContext.StackExample() = Box(content = LayoutExamplesBoxContent)

// The weighted box fills what the fixed ones leave, so it grows and shrinks with the width.
internal fun ElnoviaContext.GrowingAndShrinkingExample() {
  // The cell starts at 480 by 40dp, and Resizable is given it with only Edge.End.
  val totalSizeState = state { DpSize(480.dp, 40.dp) }
  Column {
    // Dividing Dp by Dp gives a plain Float, so 480dp shows as 120.0.
    UiText("Total width: ${totalSizeState.read().width / 4.dp}")
    Resizable(state = totalSizeState, edges = enumSetOf(Edge.End)) {
      Row {
        Box(Modifier.size(120.dp, 40.dp).background(Color.Red.applyAlpha(0.5f)))
        // At 480dp the two fixed boxes take 240dp, so the weighted one gets the remaining 240dp.
        Box(Modifier.weight(1f).height(40.dp).background(Color.Blue.applyAlpha(0.5f)))
        Box(Modifier.size(120.dp, 40.dp).background(Color.Green.applyAlpha(0.5f)))
      }
    }
  }
}

/**
 * A fixed 480 by 40dp size, which the next object sets to 300 by 40dp.
 */
internal object ShrinkingOnlyTotalSizeState : () -> DpSize {
  override fun invoke() = DpSize(480.dp, 40.dp)
}

internal object ShrinkingOrderTotalSizeState : () -> DpSize {
  override fun invoke() = DpSize(300.dp, 40.dp)
}

// TopCenter and CenterStart hosts for the square, like topStartAlignment.
internal val centerHorizontallyAlignment: ElnoviaContext.() -> Unit = {
  Box(contentAlignment = Alignment.TopCenter, content = centerBox)
}

internal val centerVerticallyAlignment: ElnoviaContext.() -> Unit = {
  Box(contentAlignment = Alignment.CenterStart, content = centerBox)
}
