/*
 * Draws a text label above a row in which a spacer, sized by an animated Dp state, pushes a 40dp
 * translucent red square away from the row's start.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext

/**
 * info pairs the spacer's width state with the label text.
 */
private class InfoLaneContent(private val info: Pair<State<Dp>, String>) {
  operator fun ElnoviaContext.invoke() {
    Column {
      UiText(info.second)

      Row {
        Spacer(
          modifier =
            Modifier.width(info.first.value),
        )
        Box(Modifier.background(Color.Red.applyAlpha(0.5f)).size(40.dp))
      }
    }
  }
}
