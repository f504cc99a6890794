package elnovia.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.ui.core.ScrollDirection
import elnovia.ui.core.ScrollState

/** An area that scrolls [content] in [direction]; [scrollState] follows where it is scrolled to, and where it is set scrolls there. */
fun ElnoviaContext.scroll(
  direction: ScrollDirection = ScrollDirection.BOTH,
  scrollState: MutableState<ScrollState>? = null,
  content: ElnoviaContext.() -> Unit,
) = emit { ScrollOf(direction, scrollState, content) }

@Composable
private fun ScrollOf(direction: ScrollDirection, scrollState: MutableState<ScrollState>?, content: ElnoviaContext.() -> Unit) {
  val state = scrollState ?: remember { mutableStateOf(ScrollState.empty()) }
  val density = LocalDensity.current
  val vertical = rememberScrollState(with(density) { state.value.position.y.roundToPx() })
  val horizontal = rememberScrollState(with(density) { state.value.position.x.roundToPx() })
  // A position set from outside scrolls there; one scrolled to here is reported back.
  val wanted = state.value.position
  LaunchedEffect(wanted) {
    with(density) {
      vertical.scrollTo(wanted.y.roundToPx())
      horizontal.scrollTo(wanted.x.roundToPx())
    }
  }
  LaunchedEffect(vertical, horizontal) {
    snapshotFlow { IntOffset(horizontal.value, vertical.value) }.collect {
      with(density) {
        val known = state.value.position
        if (it != IntOffset(known.x.roundToPx(), known.y.roundToPx())) state.value = ScrollState(DpOffset(it.x.toDp(), it.y.toDp()))
      }
    }
  }
  val viewport = remember { ScrollViewport(vertical, horizontal) }
  var modifier: Modifier = Modifier.onSizeChanged { viewport.size = it }
  if (direction != ScrollDirection.HORIZONTAL) modifier = modifier.verticalScroll(vertical)
  if (direction != ScrollDirection.VERTICAL) modifier = modifier.horizontalScroll(horizontal)
  Box(modifier) {
    Box(Modifier.onPlaced { viewport.content = it }) {
      CompositionLocalProvider(LocalScrollViewport provides viewport) { runPlain { RootContext.content() } }
    }
  }
}

/** What a lazy layout inside a scroll area sees of it: how far it is scrolled, its size, and the coordinates of its content. */
internal class ScrollViewport(val vertical: androidx.compose.foundation.ScrollState, val horizontal: androidx.compose.foundation.ScrollState) {
  var size by mutableStateOf(IntSize.Zero)
  var content: LayoutCoordinates? = null

  /** The part of [coordinates] (a node inside the content) that shows, in its own pixels; the part that could show if the size is not known yet. */
  fun visibleIn(coordinates: LayoutCoordinates?, fallback: IntSize): IntRect {
    val origin = content?.takeIf { it.isAttached && coordinates?.isAttached == true }?.localPositionOf(coordinates!!, Offset.Zero) ?: Offset.Zero
    val width = if (size.width > 0) size.width else fallback.width
    val height = if (size.height > 0) size.height else fallback.height
    val left = horizontal.value - origin.x.roundToInt()
    val top = vertical.value - origin.y.roundToInt()
    return IntRect(left, top, left + width, top + height)
  }
}

internal val LocalScrollViewport = compositionLocalOf<ScrollViewport?> { null }
