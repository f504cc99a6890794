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
    private val input1: Ref.ObjectRef<State<Int>>,
    private val input2: Ref.ObjectRef<State<Int>>,
    private val input3: Ref.ObjectRef<State<Int>>,
    private val input4: Ref.ObjectRef<State<Int>>,
) {
    /**
     * Must run before SumColumn composes, since it dereferences these refs with !!; any ref left
     * unset makes that throw.
     */
    fun ElnoviaContext.Compose() {
        input1.element = inputState(cellWidth, cellHeight, 4)
        input2.element = inputState(cellWidth, cellHeight, 8)

        // Splits the inputs into pairs: SumColumn adds input1 and input2 for its first sum, and
        // input3 and input4 for its second.
        Spacer(Modifier.height(16.dp))

        input3.element = inputState(cellWidth, cellHeight, 15)
        input4.element = inputState(cellWidth, cellHeight, 16)
    }
}
