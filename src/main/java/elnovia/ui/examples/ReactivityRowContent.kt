/*
 * Lays out one row of three side-by-side columns: the four inputs, their sums, and consumers of
 * those sums. The same Ref boxes for the four inputs are passed to the inputs and sum columns, and
 * the two sum cells are passed to the sum and consumer columns, so the columns share that state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import fleet.compose.runtime.ComposeCell
import kotlin.jvm.internal.Ref
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class ReactivityRowContent(
  val cellHeight: Dp,
  val input1: Ref.ObjectRef<State<Int>>,
  val input2: Ref.ObjectRef<State<Int>>,
  val input3: Ref.ObjectRef<State<Int>>,
  val input4: Ref.ObjectRef<State<Int>>,
  val cellWidth: Dp,
  val sum1: Ref.ObjectRef<ComposeCell<Int>>,
  val sum2: Ref.ObjectRef<ComposeCell<Int>>,
) :
  Function1<RowScope, Unit> {

  override fun invoke(rowScope: RowScope) {
    // Each column sits in its own enter/exit scope pair, closed before the next one opens. The
    // RowScope passed in must also be an ElnoviaContext, or the cast throws.
    RTenterScope(rowScope as ElnoviaContext, 1290)
    (rowScope as ElnoviaContext).Column(content = RTclosure(arrayOf()) { with(InputsColumn(cellWidth, cellHeight, input1, input2, input3, input4)) { Compose() } })
    RTexitScope(rowScope as ElnoviaContext)
    RTenterScope(rowScope as ElnoviaContext, 1298)
    val context = rowScope as ElnoviaContext
    // Only this closure lists a captured value, cellHeight, in its array; the other two closures
    // pass empty arrays.
    context.Column(content = RTclosure(arrayOf<Any?>(cellHeight)) { with(SumColumn(cellWidth, cellHeight, input1, input2, input3, input4, sum1, sum2)) { Compose() } })
    RTexitScope(rowScope as ElnoviaContext)
    RTenterScope(rowScope as ElnoviaContext, 1303)
    (rowScope as ElnoviaContext).Column(content = RTclosure(arrayOf()) { with(SumConsumerColumn(sum1, sum2, cellWidth, cellHeight)) { Compose() } })
    RTexitScope(rowScope as ElnoviaContext)
  }
}
