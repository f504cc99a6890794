/*
 * Registers four scroll examples in a gallery, each under its own title. The last example builds
 * its scroll container inline, and the same remembered scroll state is handed both to the
 * fade-edge modifier and to the scroll container.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.gallery.Gallery
import elnovia.remember
import elnovia.ui.components.Text
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.core.ScrollState
import elnovia.ui.core.scrollFadeEdges

val ScrollPreserverItems: Gallery.() -> Unit = {
  example("Sample") {
    ScrollPreserverExample()
  }

  example("Scroll Fade Horizontal") {
    ScrollPreserverRowExample()
  }

  example("Scroll Fade Vertical") {
    ScrollPreserverBody(this)
  }

  example("Scroll Fade Both") {
    // Remembered so the state survives recomposition. The fade modifier and the scroll container
    // below receive this one object.
    val scrollState = remember { mutableStateOf(ScrollState.empty()) }
    val modifier =
        Modifier.heightIn(max = 100.dp)
            .scrollFadeEdges(
                Color.White,
                PaddingValues(
                    10.dp,
                ),
                scrollState,
            )
    // Content taller than the 100 dp height cap has to be scrolled to be seen.
    scroll(
        ScrollDirection.BOTH,
        scrollState = scrollState,
        modifier = modifier,
    ) {
      Column {
        // Even indices are yellow and odd ones green: index 0 shows "Element 1" in yellow, and
        // index 1 shows "Element 2" in green.
        repeat(10) { index ->
          val color = if (index % 2 == 0) Color.Yellow else Color.Green
          // Each box is 100 dp tall, so ten of them total 1000 dp, far over the 100 dp cap.
          Box(
              modifier =
                  Modifier.aspectRatio(4F / 3F)
                      .height(100.dp)
                      .wrapContentHeight()
                      .background(color),
          ) { Text("Element ${index + 1}") }
        }
      }
    }
  }
}
