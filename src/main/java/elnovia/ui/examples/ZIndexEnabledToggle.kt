/*
 * Adapts a Boolean callback that writes each value it receives into the held state through
 * ZIndexExample.setEnabled.
 */
package elnovia.ui.examples

import androidx.compose.runtime.MutableState

class ZIndexEnabledToggle(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(enabled: Boolean) {
    ZIndexExample.setEnabled(state, enabled)
  }
}
