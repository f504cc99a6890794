/*
 * Passes the sum cell to CellConsumer with SumCellText as the content, so the cell's value is
 * shown as text, inside one enter/exit scope pair.
 */
package elnovia.ui.examples

import fleet.compose.runtime.CellConsumer
import fleet.compose.runtime.ComposeCell
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class SumCellConsumer(private val sumThunk: ComposeCell<Int>) : Function1<ElnoviaContext, Unit> {
  override fun invoke(context: ElnoviaContext) {
    RTenterScope(context, 1280)
    context.CellConsumer(sumThunk, RTclosure(arrayOf(), SumCellText))
    RTexitScope(context)
  }
}
