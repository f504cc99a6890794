/*
 * Builds three example screens, each a function object that takes an ElnoviaContext. ZIndexExample
 * remembers one Boolean state. It shows that state in a checkbox, whose callback writes it back
 * through setEnabled. It also passes the same state to ZIndexRowContent inside a boundary, and the
 * row reads the state whenever it recomposes. ColumnArrangementExample stores a vertical
 * arrangement and a horizontal alignment and forwards them at a fixed 160 by 160 dp size.
 * OverlaySquareExample draws a red 50 dp square into MainOverlayHost at a remembered offset.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.ElnoviaContext
import elnovia.ui.core.boundary
import elnovia.ui.withModifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import elnovia.ui.layout.MainOverlayHost
import elnovia.ui.layout.overlay

internal object ZIndexExample : (ElnoviaContext) -> Unit {

  override operator fun invoke(elnovia: ElnoviaContext) {
    elnovia.Column {
      // The state is remembered inside the Column content, so it survives recomposition. The
      // checkbox callback and the row content both hold this same instance.
      val enabled = remember { mutableStateOf(true) }

      // The value is read during composition, so writing the state recomposes the checkbox with
      // the new value.
      Checkbox(
        isEnabled(enabled),
        ColumnEnabledToggle(enabled),
        "Enable zIndex",
      )

      Spacer(Modifier.height(4.dp))

      boundary {
        Row(Modifier.background(Color.LightGray), content = ZIndexRowContent(enabled))
      }
    }
  }

  /**
   * Returns a lambda that captures the state. Each checked value it receives goes straight through
   * setEnabled.
   */
  private fun ElnoviaContext.ColumnEnabledToggle(enabled: MutableState<Boolean>): (Boolean) -> Unit = { checked ->
    setEnabled(enabled, checked)
  }

  /**
   * ZIndexRowContent reads the state through this function and ZIndexEnabledToggle writes it
   * through setEnabled, so the access lives in one place.
   */
  fun isEnabled(mutableState: MutableState<Boolean>) = mutableState.value

  fun setEnabled(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
  }
}

internal class ColumnArrangementExample(
  private val vertical: Arrangement.Vertical,
  private val horizontal: Alignment.Horizontal
) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      // The outer size is fixed at 160 dp square, and the stored arrangement and alignment are
      // handed on to ColumnBackgroundContent.
      withModifier(Modifier.size(160.dp, 160.dp), ColumnBackgroundContent(vertical, horizontal))
    }
  }
}

object OverlaySquareExample : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        context.Column {
            var offset by remember { mutableStateOf(Offset.Zero) }
            Box(
                // The overlay draws into the main overlay host at the remembered offset
                modifier = Modifier.overlay(host = MainOverlayHost) {
                    // The lambda form of offset reads the state at placement and rounds each float
                    // coordinate to the nearest pixel, so 12.6 becomes 13.
                    Box(
                        modifier = Modifier.offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
                            .size(50.dp).background(Color.Red)
                    )
                }
            ) {
            }
        }
    }
}
