package elnovia.ui.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.WeakHashMap
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** Which ways a scroll area scrolls. */
enum class ScrollDirection { VERTICAL, HORIZONTAL, BOTH }

/** Where a scroll area is scrolled to. */
data class ScrollState(val position: DpOffset) {
  companion object {
    fun empty() = ScrollState(DpOffset.Zero)
  }
}

private val extents = WeakHashMap<MutableState<ScrollState>, MutableState<DpOffset>>()

/** How far the scroll area whose state this is can scroll; the area keeps it up to date. */
internal val MutableState<ScrollState>.extent: MutableState<DpOffset>
  get() = synchronized(extents) { extents.getOrPut(this) { mutableStateOf(DpOffset.Zero) } }

/**
 * Fades the edges of a scroll area into [color] where more content lies beyond them, over the
 * [padding] of each edge; [state] is the area's scroll state.
 */
fun Modifier.scrollFadeEdges(color: Color, padding: PaddingValues, state: MutableState<ScrollState>): Modifier = composed {
  val direction = LocalLayoutDirection.current
  drawWithContent {
    drawContent()
    val position = state.value.position
    val extent = state.extent.value
    val start = padding.calculateLeftPadding(direction).toPx()
    val top = padding.calculateTopPadding().toPx()
    val end = padding.calculateRightPadding(direction).toPx()
    val bottom = padding.calculateBottomPadding().toPx()
    val clear = color.copy(alpha = 0f)
    if (position.x > 0.dp && start > 0f) drawRect(Brush.horizontalGradient(listOf(color, clear), 0f, start), Offset.Zero, Size(start, size.height))
    if (position.x < extent.x && end > 0f) drawRect(Brush.horizontalGradient(listOf(clear, color), size.width - end, size.width), Offset(size.width - end, 0f), Size(end, size.height))
    if (position.y > 0.dp && top > 0f) drawRect(Brush.verticalGradient(listOf(color, clear), 0f, top), Offset.Zero, Size(size.width, top))
    if (position.y < extent.y && bottom > 0f) drawRect(Brush.verticalGradient(listOf(clear, color), size.height - bottom, size.height), Offset(0f, size.height - bottom), Size(size.width, bottom))
  }
}
