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
    private val sum1: Ref.ObjectRef<ComposeCell<Int>>,
    private val sum2: Ref.ObjectRef<ComposeCell<Int>>,
    private val cellWidth: Dp,
    private val cellHeight: Dp,
) {
    /**
     * Requires SumColumn to have filled sum1 and sum2 first; either ref still null makes !! throw.
     */
    fun ElnoviaContext.Compose() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UiText("sum=")

            // Sums the current states of the two sum cells
            CellConsumer(sum1.element!!, sum2.element!!) { sum1State, sum2State ->
                sumCell(cellWidth, cellHeight, sum1State, sum2State)
            }
        }
    }
}
