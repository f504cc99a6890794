package elnovia.ui.examples

import androidx.compose.animation.Crossscale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.checkbox.Checkbox
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

// Checkbox that switches the content of a cross-scale animation.
internal object AnimationsExample2 : (ElnoviaContext) -> Unit {
  override fun invoke(`$scope`: ElnoviaContext) {
    fun readVisible(`$scope`: ElnoviaContext, `$state`: MutableState<Boolean>): Boolean {
      return `$state`.value
    }
    fun writeVisible(`$scope`: ElnoviaContext, `$state`: MutableState<Boolean>, `$value`: Boolean) {
      `$state`.value = `$value`
    }
    // Each RTenterScope is closed by the RTexitScope after its call. Keep the pairs balanced when
    // adding or moving calls.
    RTenterScope(`$scope`, 28)
    `$scope`.Column(
      verticalArrangement = Arrangement.spacedBy(20.dp),
      content = RTclosure(arrayOf<Any?>(
      ), fun(`$scope`: ElnoviaColumnScope) {
        RTenterScope(`$scope`, 23)
        // The flag starts true, so the box is shown first. The checkbox and the animation both
        // read this one state, which keeps them in agreement.
        val isVisible: MutableState<Boolean> = `$scope`.remember(
          calculation = {
            mutableStateOf(
              value = true
            )
          }
        )
        RTexitScope(`$scope`)
        RTenterScope(`$scope`, 24)
        // Toggling writes the new value into the shared state, which the Crossscale below reads.
        `$scope`.Checkbox(
          readVisible(`$scope`, isVisible),
          { value: Boolean -> writeVisible(`$scope`, isVisible, value) },
          "Is Visible"
        )
        RTexitScope(`$scope`)
        RTenterScope(`$scope`, 27)
        // When the flag is false, the content draws nothing. The animation therefore switches
        // between the 40 dp box and empty space.
        `$scope`.Crossscale(
          readVisible(`$scope`, isVisible),
          content = { visible: Boolean ->
            if (visible) {
              `$scope`.Box(
                Modifier
                  .background(Color.Red.applyAlpha(0.5f))
                  .size(40.dp)
              )
            }
          }
        )
        RTexitScope(`$scope`)
      })
    )
    RTexitScope(`$scope`)
  }
}
