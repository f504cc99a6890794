/*
 * Fills a split view with its two panes. Each class ties the first pane to the first visibility
 * cell and the second pane to the second cell, and neither one uses the SplitModel argument.
 */
package elnovia.ui.examples

import elnovia.StateCell
import elnovia.ui.components.split.SplitContext
import elnovia.ui.components.split.SplitModel
import elnovia.impl.RTclosure

internal class SplitViewContent(
    private val firstVisibility: StateCell<Boolean>,
    private val secondVisibility: StateCell<Boolean>
) : (SplitContext, SplitModel) -> Unit {

    override fun invoke(splitView: SplitContext, model: SplitModel) {
        splitView.first(firstVisibility, content = FirstPanel)
        splitView.second(secondVisibility, content = SecondPanel)
    }
}

/**
 * Differs from SplitViewContent only in wrapping SplitFirstPane and SplitSecondPane in RTclosure
 * with an empty array.
 */
internal class SplitPanesContent(private val isFirstVisible: StateCell<Boolean>, private val isSecondVisible: StateCell<Boolean>) : Function2<SplitContext, SplitModel, Unit> {
   override fun invoke(splitView: SplitContext, model: SplitModel) {
      splitView.first(isFirstVisible, content = RTclosure(arrayOf(), SplitFirstPane))
      splitView.second(isSecondVisible, content = RTclosure(arrayOf(), SplitSecondPane))
   }
}
