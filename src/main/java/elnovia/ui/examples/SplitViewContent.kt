package elnovia.ui.examples

import elnovia.StateCell
import elnovia.ui.components.split.SplitContext
import elnovia.ui.components.split.SplitModel

internal class SplitViewContent(
    private val firstVisibility: StateCell<Boolean>,
    private val secondVisibility: StateCell<Boolean>
) : (SplitContext, SplitModel) -> Unit {

    /**
     * Each panel is registered with its own visibility cell, first part before second.
     */
    override fun invoke(splitView: SplitContext, model: SplitModel) {
        splitView.first(firstVisibility, content = FirstPanel)
        splitView.second(secondVisibility, content = SecondPanel)
    }
}
