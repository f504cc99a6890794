package elnovia.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.multiplatform.shims.AtomicRef
import fleet.util.UID

/** The item a scroll area keeps in place: its [id], where it was ([offset]), and where it is laid out ([coordinates]). */
data class ScrollAnchor(val id: UID, val offset: DpOffset, val coordinates: AtomicRef<LayoutCoordinates?>)

/**
 * Keeps the item [content] publishes as the anchor at the same place in the view of the scroll
 * area whose [state] this is: when content above it grows or shrinks, the area scrolls by as much.
 */
fun ElnoviaContext.scrollAnchorPreserver(state: MutableState<ScrollState>, content: ElnoviaContext.(AtomicRef<ScrollAnchor?>) -> Unit) =
  emit { ScrollAnchorPreserverOf(state, content) }

@Composable
private fun ScrollAnchorPreserverOf(state: MutableState<ScrollState>, content: ElnoviaContext.(AtomicRef<ScrollAnchor?>) -> Unit) {
  val here = remember { arrayOfNulls<LayoutCoordinates>(1) }
  val last = remember { AtomicRef<Pair<UID, Offset>?>(null) }
  fun positionOf(anchor: ScrollAnchor): Offset? {
    val area = here[0]?.takeIf { it.isAttached } ?: return null
    val item = anchor.coordinates.get()?.takeIf { it.isAttached } ?: return null
    return area.localPositionOf(item, Offset.Zero)
  }
  // A newly chosen anchor is measured where it is before the content changes around it.
  val anchor = remember {
    object : AtomicRef<ScrollAnchor?>(null) {
      override fun set(value: ScrollAnchor?) {
        super.set(value)
        if (value != null && last.get()?.first != value.id) positionOf(value)?.let { last.set(value.id to it) }
      }
    }
  }
  val density = LocalDensity.current
  val keep = Modifier.onGloballyPositioned { area ->
    here[0] = area
    val current = anchor.get() ?: return@onGloballyPositioned
    val at = positionOf(current) ?: return@onGloballyPositioned
    val before = last.get()
    last.set(current.id to at)
    if (before == null || before.first != current.id || before.second == at) return@onGloballyPositioned
    val moved = with(density) { DpOffset((at.x - before.second.x).toDp(), (at.y - before.second.y).toDp()) }
    state.value = state.value.run { copy(position = DpOffset(position.x + moved.x, position.y + moved.y)) }
  }
  androidx.compose.foundation.layout.Box(keep) { runPlain { RootContext.content(anchor) } }
}
