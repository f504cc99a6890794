package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

// Box content showing the last tapped offset.
internal class PointerTapOffsetText
(private val offsetState: MutableState<Offset?>)
: (BoxScope) -> Unit {
  override fun invoke(
    boxScope: BoxScope,
  ) {
    // The BoxScope must also be a ElnoviaContext, or this cast throws.
    val elnovia = boxScope as ElnoviaContext
    elnovia.RTenterScope(647)
    with(elnovia) {
      // A null offset shows the fallback text instead.
      UiText(
        offsetState.offsetValue()?.toString() ?: "no tapped offset",
      )
    }
    elnovia.RTexitScope()
  }

  private fun MutableState<Offset?>.offsetValue(): Offset? = this.value
}
