/*
 * Builds two rows, each labeled "sum=", that turn a pair of input states into a sum cell, and
 * stores those cells in sum1 and sum2 for later readers. InputsColumn must fill the input refs
 * before Compose runs, since each ref is read with !! and a null one throws.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.runtime.ComposeCell
import fleet.compose.theme.components.UiText
import kotlin.jvm.internal.Ref
import elnovia.ElnoviaContext

class SumColumn(
    private val cellWidth: Dp,
    private val cellHeight: Dp,
    private val input1: Ref.ObjectRef<State<Int>>,
    private val input2: Ref.ObjectRef<State<Int>>,
    private val input3: Ref.ObjectRef<State<Int>>,
    private val input4: Ref.ObjectRef<State<Int>>,
    private val sum1: Ref.ObjectRef<ComposeCell<Int>>,
    private val sum2: Ref.ObjectRef<ComposeCell<Int>>,
) {
    fun ElnoviaContext.Compose() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UiText("sum=")
            // Publishes the first sum cell into sum1 so SumConsumerColumn can add it to sum2.
            sum1.element = sumCell(cellWidth, cellHeight, input1.element!!, input2.element!!)
        }

        // Leaves one cell height plus the same 16.dp gap that InputsColumn puts between its pairs
        // of inputs.
        Spacer(Modifier.height(cellHeight + 16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            UiText("sum=")
            // Fills sum2, the second cell that SumConsumerColumn reads alongside sum1.
            sum2.element = sumCell(cellWidth, cellHeight, input3.element!!, input4.element!!)
        }
    }
}
