/*
 * Lays out one animation row: a spacer whose width follows a Dp State, then a 40.dp square box
 * tinted from a Color State.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.graphics.applyAlpha

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class AnimationBoxRow(
  private val width: State<Dp>,
  private val color: State<Color>,
) : (RowScope) -> Unit {
  /**
   * The scope is cast to ElnoviaContext, so any other RowScope fails with ClassCastException. Each
   * child sits between its own RTenterScope and RTexitScope pair. Both State values are read again
   * on every invoke.
   */
  override fun invoke(scope: RowScope) {
    (scope as ElnoviaContext).apply {
      RTenterScope(78)
      Spacer(Modifier.width(width.value))
      RTexitScope()
      RTenterScope(79)
      Box(Modifier.background(color.value.applyAlpha(0.5f)).size(40.dp))
      RTexitScope()
    }
  }
}
