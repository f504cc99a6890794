/*
 * Fills a row with two texts that overlap, and a shared boolean state decides which one is drawn
 * on top.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

class DrawOrderRow(private val enabled: MutableState<Boolean>) : RC1<RowScope> {
  override fun invoke(rowScope: RowScope) {
    // The cast requires the row scope to also be a `ElnoviaContext`. Otherwise it throws.
    val context = rowScope as ElnoviaContext
    // Offsetting by 20dp moves this text right without changing its layout slot, so it overlaps
    // the red text. A zIndex of 1 draws it above the red text's default 0. When both are 0,
    // declaration order lets the red text cover it.
    context.UiText(
      "Drawn second",
      modifier = Modifier.zIndex(if (enabled.value) 1f else 0f)
        .offset(20.dp)
        .background(Color.Blue)
    )

    context.UiText("Drawn first", modifier = Modifier.background(Color.Red))
  }
}
