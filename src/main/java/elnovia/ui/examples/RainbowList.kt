/*
 * Builds a gallery example that scrolls a 10,000-row rainbow list automatically while an overlay
 * shows the frame rate. A looping coroutine raises the target vertical scroll position once per
 * second. `animateDpAsState` eases toward each new target, and a wrapping `MutableState` feeds
 * that animated offset to `scroll`, so the list moves smoothly. `boxWithTintAndBorder` draws both
 * the rows and the overlay panel.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.graphics.applyAlpha
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.theme
import kotlinx.coroutines.delay
import elnovia.ElnoviaContext
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.core.ScrollState
import elnovia.ui.loop.LocalRenderPerfMetrics
import elnovia.ui.withModifier

fun rainbowList(): Gallery {
  return gallery("Rainbow List", ElnoviaExamples.sourceCodeForFile("RainbowList.kt")) {
    example("Rainbow List") {
      Box(Modifier.heightIn(max = 500.dp).fillMaxSize(), propagateMinConstraints = true) {
        // `remember` keeps one target state across recompositions, so the loop below and the
        // wrapper always share the same instance.
        val scrollState = remember { mutableStateOf(ScrollState.empty()) }
        // The tween lasts 1000 ms, the same as the loop's delay, so each 1000dp step finishes just
        // as the next begins. That gives a steady speed of about 1000dp, or 50 rows, per second.
        val scrollProgressState = animateDpAsState(scrollState.value.position.y, tween(1000, easing = LinearEasing))

        // Reads report the animated vertical position, writes go straight to scrollState
        val animatedScrollState = remember(scrollState, scrollProgressState) {
          // `component1` and `component2` support destructuring, as in `val (s, set) = state`.
          // Both routes read the animated value and write the real target.
          object : MutableState<ScrollState> {
            private val valueSetter: (ScrollState) -> Unit = { scrollState.value = it }

            /**
             * Each read builds a fresh copy with the current animated y, so recomposition follows
             * every animation frame.
             */
            override var value: ScrollState
              get() = scrollState.value.run { copy(position = DpOffset(position.x, scrollProgressState.value)) }
              set(value) {
                scrollState.value = value
              }

            override fun component1(): ScrollState = value

            override fun component2(): (ScrollState) -> Unit = valueSetter
          }
        }

        scroll(ScrollDirection.VERTICAL, scrollState = animatedScrollState) {
          Column(Modifier.fillMaxWidth(), propagateMinConstraints = true) {
            // 10,000 rows of 20dp make 200,000dp of content, which takes about 200 seconds at the
            // loop's speed.
            repeat(10000) {
              // Hue advances 10 degrees per row and wraps every 36 rows, e.g. row 9 gives 90 and
              // row 36 gives 0.
              boxWithTintAndBorder(Color.hsv(it * 10f % 360f, 0.8f, 1f)) {
                withModifier(Modifier.height(20.dp)) { }
              }
            }
          }
        }

        // `matchParentSize` sizes the overlay to the outer box without adding to its measurement,
        // and declaring it after the scroll draws it on top.
        Box(Modifier.matchParentSize(), propagateMinConstraints = true) {
          Box(contentAlignment = Alignment.Center) {
            boxWithTintAndBorder(Color.Black) {
              val renderPerformanceMetrics = LocalRenderPerfMetrics.current
              // Only the first window's average is shown.
              val fps = renderPerformanceMetrics.averageFpsPerWindow().values.first()
              UiText(
                fps.toString(),
                Color.White,
                textSpec = theme[TextStyleKeys.default].run { copy(fontSpec = fontSpec.copy(size = 50.sp)) },
                modifier = Modifier.padding(24.dp)
              )
            }
          }
        }

        // Keyed on `Unit`, the effect starts once and its endless loop stops only when the example
        // leaves composition.
        LaunchedEffect(Unit) {
          while (true) {
            scrollState.value = scrollState.value.run { copy(position = DpOffset(position.x, position.y + 1000.dp)) }
            delay(1000)
          }
        }
      }
    }
  }
}

@Composable
fun ElnoviaContext.boxWithTintAndBorder(color: Color, content: ElnoviaContext.() -> Unit) {
  // For pure red (1, 0, 0, 1), the border becomes (0.8, 0, 0, 0.9), a slightly darker, less opaque
  // edge.
  withModifier(
    Modifier.background(color.applyAlpha(0.7f))
      .border(1.5.dp, Color(color.red * 0.8f, color.green * 0.8f, color.blue * 0.8f, color.alpha * 0.9f)),
    content
  )
}
