/*
 * Turns a MutableState<Boolean> into a callback that writes each received value into it.
 */
package elnovia.ui.examples

import androidx.compose.runtime.MutableState

internal class ComposePointerInputEnabledLambda(
  enabled: MutableState<Boolean>
) : (Boolean) -> Unit {
  val enabledDelegate: MutableState<Boolean> = enabled
  override fun invoke(value: Boolean) {
    enabledDelegate.value = value
  }
}
