package elnovia.ui.core

import androidx.compose.ui.unit.DpOffset

/** Which ways a scroll area scrolls. */
enum class ScrollDirection { VERTICAL, HORIZONTAL, BOTH }

/** Where a scroll area is scrolled to. */
data class ScrollState(val position: DpOffset) {
  companion object {
    fun empty() = ScrollState(DpOffset.Zero)
  }
}
