package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import fleet.compose.runtime.ComposeCell
import androidx.compose.foundation.layout.Column
import kotlin.jvm.internal.Ref
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class ReactivityRowContent(
  val cellHeight: Dp,
  val e1: Ref.ObjectRef<State<Int>>,
  val e2: Ref.ObjectRef<State<Int>>,
  val e3: Ref.ObjectRef<State<Int>>,
  val e4: Ref.ObjectRef<State<Int>>,
  val cellWidth: Dp,
  val s1: Ref.ObjectRef<ComposeCell<Int>>,
  val s2: Ref.ObjectRef<ComposeCell<Int>>,
) :
  Function1<RowScope, Unit> {

  override fun invoke(rowScope: RowScope) {
    // Each column sits between an RTenterScope with its own number and a matching RTexitScope on
    // the same context. Keep every pair balanced.
    RTenterScope(rowScope as ElnoviaContext, 1290)
    (rowScope as ElnoviaContext).Column(content = RTclosure(arrayOf()) { with(InputsColumn(cellWidth, cellHeight, e1, e2, e3, e4)) { Compose() } })
    val unit = Unit
    RTexitScope(rowScope as ElnoviaContext)
    RTenterScope(rowScope as ElnoviaContext, 1298)
    val context = rowScope as ElnoviaContext
    // Only the middle column's closure gets a non-empty array, holding cellHeight. The other two
    // get empty arrays.
    val os = arrayOf<Any?>(cellHeight)
    context.Column(content = RTclosure(os) { with(SumColumn(cellWidth, cellHeight, e1, e2, e3, e4, s1, s2)) { Compose() } })
    val unit1 = Unit
    RTexitScope(rowScope as ElnoviaContext)
    RTenterScope(rowScope as ElnoviaContext, 1303)
    (rowScope as ElnoviaContext).Column(content = RTclosure(arrayOf()) { with(SumConsumerColumn(s1, s2, cellWidth, cellHeight)) { Compose() } })
    val unit2 = Unit
    RTexitScope(rowScope as ElnoviaContext)
  }
}
