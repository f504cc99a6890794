package elnovia.ui.examples

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import elnovia.ElnoviaContext

// Fills the shared refs with the input states that SumColumn reads.
class InputsColumn(
    private val cellWidth: Dp,
    private val cellHeight: Dp,
    private val e1: Ref.ObjectRef<State<Int>>,
    private val e2: Ref.ObjectRef<State<Int>>,
    private val e3: Ref.ObjectRef<State<Int>>,
    private val e4: Ref.ObjectRef<State<Int>>,
) {
    /**
     * Must run before SumColumn composes, since it dereferences these refs with !!; any ref left
     * unset makes that throw.
     */
    fun ElnoviaContext.Compose() {
        e1.element = inputState(cellWidth, cellHeight, 4)
        e2.element = inputState(cellWidth, cellHeight, 8)

        // Splits the inputs into pairs: SumColumn adds e1 and e2 for its first sum, and e3 and e4
        // for its second.
        Spacer(Modifier.height(16.dp))

        e3.element = inputState(cellWidth, cellHeight, 15)
        e4.element = inputState(cellWidth, cellHeight, 16)
    }
}
