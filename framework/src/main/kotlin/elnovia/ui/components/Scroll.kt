package elnovia.ui.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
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
  direction: ScrollDirection = ScrollDirection.VERTICAL,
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
  var modifier: Modifier = Modifier
  if (direction != ScrollDirection.HORIZONTAL) modifier = modifier.verticalScroll(vertical)
  if (direction != ScrollDirection.VERTICAL) modifier = modifier.horizontalScroll(horizontal)
  Box(modifier) { runPlain { RootContext.content() } }
}
