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
    private val e1: Ref.ObjectRef<State<Int>>,
    private val e2: Ref.ObjectRef<State<Int>>,
    private val e3: Ref.ObjectRef<State<Int>>,
    private val e4: Ref.ObjectRef<State<Int>>,
    private val s1: Ref.ObjectRef<ComposeCell<Int>>,
    private val s2: Ref.ObjectRef<ComposeCell<Int>>,
) {
    /**
     * Requires InputsColumn to have filled all four input refs first; a null ref makes !! throw.
     */
    fun ElnoviaContext.Compose() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UiText("sum=")
            // Publishes the first sum cell into s1 so SumConsumerColumn can add it to s2.
            s1.element = sumCell(cellWidth, cellHeight, e1.element!!, e2.element!!)
        }

        // Vertical gap between the two sum rows: one cell height plus 16 dp.
        Spacer(Modifier.height(cellHeight + 16.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            UiText("sum=")
            s2.element = sumCell(cellWidth, cellHeight, e3.element!!, e4.element!!)
        }
    }
}
