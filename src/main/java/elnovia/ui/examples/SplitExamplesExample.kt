/*
 * Wraps SplitExamplesColumn in a Column, so its rows and the split view stack vertically.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

internal object SplitExamplesExample : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        context.Column(content = SplitExamplesColumn)
    }
}
