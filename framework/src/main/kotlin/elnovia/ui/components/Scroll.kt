package elnovia.ui.components

import androidx.compose.foundation.HorizontalScrollbar
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.ui.Alignment
import fleet.compose.theme.components.UiText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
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
import elnovia.ui.core.extent

/** Whether a scroll area shows its scroll bars. */
enum class ScrollBarVisibility { ALWAYS_VISIBLE, HIDDEN }

/**
 * An area that scrolls [content] in [direction]; [scrollState] follows where it is scrolled to (and
 * how far it can scroll), and where it is set scrolls there. [modifier] is applied to the area.
 */
fun ElnoviaContext.scroll(
  direction: ScrollDirection = ScrollDirection.BOTH,
  scrollState: MutableState<ScrollState>? = null,
  scrollBarVisibility: ScrollBarVisibility = ScrollBarVisibility.HIDDEN,
  modifier: Modifier = Modifier,
  content: ElnoviaContext.() -> Unit,
) = emit { ScrollOf(direction, scrollState, scrollBarVisibility, modifier, content) }

/** Plain text in the theme's default style. */
fun ElnoviaContext.Text(text: String) = UiText(text)

@Composable
private fun ScrollOf(
  direction: ScrollDirection, scrollState: MutableState<ScrollState>?, scrollBarVisibility: ScrollBarVisibility, modifier: Modifier,
  content: ElnoviaContext.() -> Unit,
) {
  val state = scrollState ?: remember { mutableStateOf(ScrollState.empty()) }
  val density = LocalDensity.current
  val vertical = rememberScrollState(with(density) { state.value.position.y.roundToPx() })
  val horizontal = rememberScrollState(with(density) { state.value.position.x.roundToPx() })
  // A position set from outside scrolls there; a move of the area of its own is reported back.
  val wanted = state.value.position
  val applied = remember { arrayOfNulls<IntOffset>(1) }
  LaunchedEffect(wanted) {
    with(density) {
      vertical.scrollTo(wanted.y.roundToPx())
      horizontal.scrollTo(wanted.x.roundToPx())
    }
    applied[0] = IntOffset(horizontal.value, vertical.value)
  }
  LaunchedEffect(vertical, horizontal) {
    // After a move to the position set, the position set stays; how far it can scroll is kept
    // apart, so that only a move of the area of its own writes the state.
    var reported: IntOffset? = null
    snapshotFlow { IntOffset(horizontal.value, vertical.value) to IntOffset(horizontal.maxValue, vertical.maxValue) }.collect { (at, max) ->
      with(density) {
        state.extent.value = DpOffset(max.x.toDp(), max.y.toDp())
        if (reported != null && at != reported && at != applied[0]) state.value = ScrollState(DpOffset(at.x.toDp(), at.y.toDp()))
        reported = at
      }
    }
  }
  val viewport = remember { ScrollViewport(vertical, horizontal) }
  // An axis without bounds (inside an area that scrolls that way) is left to the area outside.
  // The scrolling box takes at least the size given to the area, so the wheel works all over it.
  BoxWithConstraints(modifier, propagateMinConstraints = true) {
    val verticalToo = direction != ScrollDirection.HORIZONTAL && constraints.hasBoundedHeight
    val horizontalToo = direction != ScrollDirection.VERTICAL && constraints.hasBoundedWidth
    var scrolling: Modifier = Modifier.onSizeChanged { viewport.size = it }
    if (verticalToo) scrolling = scrolling.verticalScroll(vertical)
    if (horizontalToo) scrolling = scrolling.horizontalScroll(horizontal)
    Box(scrolling) {
      Box(Modifier.onPlaced { viewport.content = it }) {
        CompositionLocalProvider(LocalScrollViewport provides viewport) { runPlain { RootContext.content() } }
      }
    }
    if (scrollBarVisibility == ScrollBarVisibility.ALWAYS_VISIBLE) {
      // Each bar takes the area's size (the outermost parent data counts, so no align before
      // matchParentSize) and sits at its end.
      if (verticalToo) VerticalScrollbar(rememberScrollbarAdapter(vertical), Modifier.matchParentSize().wrapContentWidth(Alignment.End))
      if (horizontalToo) HorizontalScrollbar(rememberScrollbarAdapter(horizontal), Modifier.matchParentSize().wrapContentHeight(Alignment.Bottom))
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
