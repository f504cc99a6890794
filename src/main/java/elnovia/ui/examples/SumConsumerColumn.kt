package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import fleet.compose.runtime.CellConsumer
import fleet.compose.runtime.ComposeCell
import fleet.compose.theme.components.UiText
import kotlin.jvm.internal.Ref
import elnovia.ElnoviaContext

class SumConsumerColumn(
    private val s1: Ref.ObjectRef<ComposeCell<Int>>,
    private val s2: Ref.ObjectRef<ComposeCell<Int>>,
    private val cellWidth: Dp,
    private val cellHeight: Dp,
) {
    /**
     * Requires SumColumn to have filled s1 and s2 first; either ref still null makes !! throw.
     */
    fun ElnoviaContext.Compose() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UiText("sum=")

            // Sums the current states of the two sum cells
            CellConsumer(s1.element!!, s2.element!!) { s1State, s2State ->
                sumCell(cellWidth, cellHeight, s1State, s2State)
            }
        }
    }
}
