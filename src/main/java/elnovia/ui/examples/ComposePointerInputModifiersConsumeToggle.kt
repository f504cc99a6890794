package elnovia.ui.examples

import androidx.compose.runtime.MutableState

internal class ComposePointerInputModifiersConsumeToggle(
    private val shouldConsumeDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {

    /**
     * Each toggle goes to setShouldConsume with the MutableState captured at construction.
     */
    override operator fun invoke(consume: Boolean) {
        ComposePointerInputModifiersExampleState.setShouldConsume(shouldConsumeDelegate, consume)
    }
}

internal object ComposePointerInputModifiersExampleState {
    fun setShouldConsume(shouldConsumeDelegate: MutableState<Boolean>, consume: Boolean) {
        shouldConsumeDelegate.value = consume
    }
}
