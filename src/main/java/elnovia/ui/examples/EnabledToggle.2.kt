package elnovia.ui.examples

import androidx.compose.runtime.MutableState

class EnabledToggle(private val enabled: MutableState<Boolean>) : EH<Boolean> {
  /**
   * Each checked change overwrites the shared state, and readers of it see the new value.
   */
  override fun invoke(checked: Boolean) {
    enabled.value = checked
  }
}
