/*
 * Puts PlainFirstPane in the split's first slot and PlainSecondPane in its second, passing no
 * visibility cells, unlike SplitExamplesSplitViewContent.
 */
package elnovia.ui.examples

import elnovia.ui.components.split.SplitContext
import elnovia.ui.components.split.SplitModel

internal object PlainSplitViewContent : (SplitContext, SplitModel) -> Unit {
    override fun invoke(splitContext: SplitContext, model: SplitModel) {
        splitContext.first(content = PlainFirstPane)
        splitContext.second(content = PlainSecondPane)
    }
}
