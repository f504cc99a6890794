package elnovia.ui.examples

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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

// Checkbox that shows or hides a box with an animated visibility transition.
internal object AnimationsExample3 : (ElnoviaContext) -> Unit {
  override fun invoke(`$scope`: ElnoviaContext) {
    fun readVisible(`$scope`: ElnoviaContext, `$state`: MutableState<Boolean>): Boolean {
      return `$state`.value
    }
    fun writeVisible(`$scope`: ElnoviaContext, `$state`: MutableState<Boolean>, `$value`: Boolean) {
      `$state`.value = `$value`
    }
    // Each RTenterScope is closed by the RTexitScope after its call. Keep the pairs balanced when
    // adding or moving calls.
    RTenterScope(`$scope`, 33)
    `$scope`.Column(
      verticalArrangement = Arrangement.spacedBy(20.dp),
      content = RTclosure(arrayOf<Any?>(
      ), fun(`$scope`: ElnoviaColumnScope) {
        RTenterScope(`$scope`, 29)
        // The flag starts true, so the box is visible first. Every read below goes through this
        // one state.
        val isVisible: MutableState<Boolean> = `$scope`.remember(
          calculation = {
            mutableStateOf(
              value = true
            )
          }
        )
        RTexitScope(`$scope`)
        val checked = readVisible(`$scope`, isVisible)
        // The label follows the current state, showing "Visible" when checked and "Hidden"
        // otherwise, so it changes together with the checkbox.
        val label = if (readVisible(`$scope`, isVisible)) "Visible"
        else "Hidden"
        RTenterScope(`$scope`, 30)
        // Toggling writes the new value back into the same state, so the label and the visibility
        // update from it.
        `$scope`.Checkbox(
          checked,
          { value: Boolean -> writeVisible(`$scope`, isVisible, value) },
          label
        )
        RTexitScope(`$scope`)
        RTenterScope(`$scope`, 32)
        // The box is declared unconditionally. Whether it is shown is left to AnimatedVisibility,
        // driven by the flag.
        `$scope`.AnimatedVisibility(
          readVisible(`$scope`, isVisible),
          content = RTclosure(arrayOf<Any?>(
          ), fun(`$scope`: AnimatedVisibilityScope) {
            RTenterScope(`$scope`, 31)
            (`$scope` as ElnoviaContext).Box(
              Modifier
                .background(Color.Red.applyAlpha(0.5f))
                .size(40.dp)
            )
            RTexitScope(`$scope`)
          })
        )
        RTexitScope(`$scope`)
      })
    )
    RTexitScope(`$scope`)
  }
}
