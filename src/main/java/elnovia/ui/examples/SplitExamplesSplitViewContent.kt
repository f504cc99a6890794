/*
 * Fills the toggleable split view with the blue pane first and the red pane second. Each pane gets
 * its own StateCell, the same one SplitExamplesColumn also hands to SplitToggleRow.
 */
package elnovia.ui.examples

import elnovia.StateCell
import elnovia.ui.components.split.SplitContext
import elnovia.ui.components.split.SplitModel

internal class SplitExamplesSplitViewContent(
    private val isFirstVisible: StateCell<Boolean>,
    private val isSecondVisible: StateCell<Boolean>
) :
    (SplitContext, SplitModel) -> Unit {
    override fun invoke(splitContext: SplitContext, model: SplitModel) {
        splitContext.first(isVisible = isFirstVisible, content = SplitExamplesFirstPane)
        splitContext.second(isVisible = isSecondVisible, content = SplitExamplesSecondPane)
    }
}
