package elnovia.ui.examples

import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.ui.components.split.SplitContext
import elnovia.ui.components.split.SplitModel

internal class SplitViewContent(private val isFirstVisible: StateCell<Boolean>, private val isSecondVisible: StateCell<Boolean>) : Function2<SplitContext, SplitModel, Unit> {
   override fun invoke(splitView: SplitContext, model: SplitModel) {
      // Each pane has its own visibility cell. The pane bodies capture nothing, hence the empty
      // capture arrays.
      splitView.first(isFirstVisible, content = RTclosure(arrayOf(), SplitFirstPane))
      splitView.second(isSecondVisible, content = RTclosure(arrayOf(), SplitSecondPane))
   }
}
