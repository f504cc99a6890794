/*
 * Reads the re-evaluation counter and wraps the sum display in withCount under the label "evals",
 * with SumCellConsumer as the content.
 */
package elnovia.ui.examples

import fleet.compose.runtime.ComposeCell
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class SumCellCount(
  private val reevalCount: StateCell<Int>,
  private val sumThunk: ComposeCell<Int>,
) : Function1<ElnoviaContext, Unit> {

  override fun invoke(context: ElnoviaContext) {
    RTenterScope(context, 1281)
    val count = reevalCount.read()
    // sumThunk is listed in the closure array because SumCellConsumer captures it.
    context.withCount(count, "evals", RTclosure(arrayOf<Any?>(sumThunk), SumCellConsumer(sumThunk)))
    RTexitScope(context)
  }
}
