package elnovia.ui.examples

import androidx.compose.runtime.MutableState

internal class ComposePointerInputModifiersHandToggle(
    private val showHand: MutableState<Boolean>
) : (Boolean) -> Unit {

    /**
     * Each toggle goes to setShowHand with the MutableState captured at construction.
     */
    override operator fun invoke(show: Boolean) {
        ComposePointerInputModifiersExampleState.setShowHand(showHand, show)
    }
}

internal object ComposePointerInputModifiersExampleState {
    fun setShowHand(showHand: MutableState<Boolean>, show: Boolean) {
        showHand.value = show
    }
}
