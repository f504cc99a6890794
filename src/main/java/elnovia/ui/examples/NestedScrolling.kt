/*
 * Builds a gallery page with two examples of a scrollable area nested inside another, each with
 * always-visible scroll bars. The first example uses the project's own scroll component at both
 * levels. The second builds the same nesting from Compose verticalScroll modifiers, giving each
 * level its own scroll state and scrollbar.
 */
package elnovia.ui.examples

import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ui.components.ScrollBarVisibility
import elnovia.ui.components.scroll

fun nestedScrollingExamples(): Gallery = gallery("Nested Scrolling", ElnoviaExamples.sourceCodeForFile("NestedScrolling.kt")) {

  example("Nested Scrolling") {
    // The fixed 200 dp height is less than the 400 dp blue content, so the outer area can scroll.
    // Inside the 50 dp padding, 300 dp of space is left for the 400 dp green box.
    Box(Modifier.height(200.dp)) {
      scroll(scrollBarVisibility = ScrollBarVisibility.ALWAYS_VISIBLE) {
        Box(
          Modifier.background(Color.Blue).height(400.dp).padding(50.dp)
        ) {
          scroll(scrollBarVisibility = ScrollBarVisibility.ALWAYS_VISIBLE) {
            Box(
              Modifier.background(Color.Green).size(300.dp, 400.dp)
            )
          }
        }
      }
    }
  }

  example("Nested Scrolling via Compose Modifiers") {
    Box(Modifier.height(200.dp)) {
      run {
        // The same state must drive both verticalScroll and its scrollbar adapter, or the bar will
        // not follow the content.
        val outerScrollState = rememberScrollState()

        // Height comes before verticalScroll, so the viewport is 200 dp. The content is 300 dp of
        // yellow plus 100 dp of padding, which gives 200 dp of outer travel.
        Box(
          Modifier
            .background(Color.Blue)
            .height(200.dp)
            .verticalScroll(outerScrollState)
            .padding(50.dp)
        ) {

          run {
            val innerScrollState = rememberScrollState()
            // The yellow viewport is 300 dp and the green box is 400 dp, which leaves 100 dp of
            // inner travel.
            Box(
              Modifier
                .background(Color.Yellow)
                .height(300.dp)
                .verticalScroll(innerScrollState),
            ) {
              Box(
                Modifier.background(Color.Green).size(300.dp, 400.dp)
              )
            }

            // This bar sits inside the blue box's scrolling content, so it moves up and down with
            // the outer scroll.
            VerticalScrollbar(
              adapter = rememberScrollbarAdapter(innerScrollState),
              modifier = Modifier.height(300.dp).align(Alignment.CenterEnd)
            )
          }
        }

        // This bar is a sibling of the scrolling box inside the fixed 200 dp box, so it stays in
        // place.
        VerticalScrollbar(
          adapter = rememberScrollbarAdapter(outerScrollState),
          modifier = Modifier.height(200.dp).align(Alignment.CenterEnd)
        )
      }
    }
  }
}
