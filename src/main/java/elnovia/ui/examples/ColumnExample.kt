package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.ElnoviaContext
import elnovia.ui.core.boundary

/**
 * Example screen: a checkbox drives one boolean state that starts as true.
 */
internal object ColumnExample : (ElnoviaContext) -> Unit {

  override operator fun invoke(elnovia: ElnoviaContext) {
    elnovia.Column {
      // remember keeps this state across recompositions, so the checkbox's value survives redraws.
      val enabled = remember { mutableStateOf(true) }

      Checkbox(
        isEnabled(enabled),
        ColumnEnabledToggle(enabled),
        "Enable zIndex",
      )

      Spacer(Modifier.height(4.dp))

      boundary {
      }
    }
  }

  /**
   * Each checkbox change writes the new value into the remembered state.
   */
  private fun ElnoviaContext.ColumnEnabledToggle(enabled: MutableState<Boolean>): (Boolean) -> Unit = { c ->
    setEnabled(enabled, c)
  }

  private fun isEnabled(mutableState: MutableState<Boolean>) = mutableState.value

  private fun setEnabled(state: MutableState<Boolean>, enabled: Boolean) {
    state.value = enabled
  }
}
