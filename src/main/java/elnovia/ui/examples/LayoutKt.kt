package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

/**
 * Gallery page titled "Layout"; its shown source is read from Layout.kt.
 */
fun layoutExamples(): Gallery =
  gallery("Layout", ElnoviaExamples.sourceCodeForFile("Layout.kt")) {
    example(greenBox)
    // Four bordered cells that differ only in where the green square is aligned.
    example {
      topStartBorder()
      topEndBorder()
      bottomStartBorder()
      centerBorder()
    }
  }
