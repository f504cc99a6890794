/*
 * Callback that copies each checked value into the shared enabled state, so a toggle can drive
 * that flag.
 */
package elnovia.ui.examples

import androidx.compose.runtime.MutableState

internal class EnabledToggle(private val enabled: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        enabled.value = checked
    }
}
