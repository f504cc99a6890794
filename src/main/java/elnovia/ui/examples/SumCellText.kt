/*
 * Singleton content lambda that renders a State<Int> as text by converting its current value with
 * toString.
 */
package elnovia.ui.examples

import androidx.compose.runtime.State
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object SumCellText :
  Function2<ElnoviaContext, State<Int>, Unit> {
  override fun invoke(context: ElnoviaContext, sumState: State<Int>) {
    RTenterScope(context, 1279)
    // The value is read on each invoke, so the text shows the state as of that call.
    context.UiText(sumState.value.toString())
    RTexitScope(context)
  }
}
