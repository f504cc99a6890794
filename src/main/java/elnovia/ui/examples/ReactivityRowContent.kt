package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import fleet.compose.runtime.ComposeCell
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal class ReactivityRowContent(
  val cellHeight: Dp,
  val e1: State<Int>,
  val e2: State<Int>,
  val e3: State<Int>,
  val e4: State<Int>,
  val cellWidth: Dp,
  val s1: ComposeCell<Int>,
  val s2: ComposeCell<Int>,
) :
  Function1<RowScope, Unit> {

  override fun invoke(rowScope: RowScope) {
    // Each column sits between an RTenterScope with its own number and a matching RTexitScope on
    // the same context. Keep every pair balanced.
    RTenterScope(rowScope as ElnoviaContext, 1290)
    Column(rowScope as ElnoviaContext, content = RTclosure(arrayOf(), ReactivityStateColumn(e1, e2, e3, e4, cellWidth, cellHeight)))
    val unit = Unit
    RTexitScope(rowScope as ElnoviaContext)
    RTenterScope(rowScope as ElnoviaContext, 1298)
    val context = rowScope as ElnoviaContext
    // Only the middle column's closure gets a non-empty array, holding cellHeight. The other two
    // get empty arrays.
    val os = arrayOf<Any?>(cellHeight)
    Column(context, content = RTclosure(os, ReactivitySumColumn(cellHeight, s1, e1, e2, cellWidth, s2, e3, e4)))
    val unit1 = Unit
    RTexitScope(rowScope as ElnoviaContext)
    RTenterScope(rowScope as ElnoviaContext, 1303)
    Column(rowScope as ElnoviaContext, content = RTclosure(arrayOf(), ReactivityCellColumn(s1, s2, cellWidth, cellHeight)))
    val unit2 = Unit
    RTexitScope(rowScope as ElnoviaContext)
  }
}
