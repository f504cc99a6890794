/*
 * Lays out four number inputs and two sum cells in one row, with the first sum reading inputs one
 * and two and the second reading inputs three and four. Each input keeps its own remembered
 * integer state. Each sum cell counts in separate state how many times its computation runs, and a
 * sideEffect block sets that count back to zero.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.runtime.ComposeCell
import fleet.compose.runtime.rememberCell
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme

import elnovia.ElnoviaContext
import elnovia.sideEffect
import elnovia.state
import elnovia.ui.components.Text
import elnovia.ui.components.TextInput
import elnovia.ui.withModifier

/**
 * Two pairs of number inputs, each summed by a cell that counts how often it is re-evaluated.
 */
object ReactivityExample2 : (ElnoviaContext) -> Unit {

    override fun invoke(example: ElnoviaContext) {
        val cellWidth = 80.dp
        val cellHeight = cellWidth
        // These are lateinit because they are assigned inside the Row content lambda below, and
        // reading one before that lambda runs throws.
        lateinit var input1: State<Int>
        lateinit var input2: State<Int>
        lateinit var input3: State<Int>
        lateinit var input4: State<Int>
        lateinit var sum1: ComposeCell<Int?>
        lateinit var sum2: ComposeCell<Int?>

        // Bordered number input; returns the state holding the entered value.
        @Composable
        fun ElnoviaContext.inputState(initialValue: Int): State<Int> {
            // remember keeps the same state across recompositions, so initialValue is used only
            // when the state is first created.
            val valueState = remember { mutableStateOf(initialValue) }
            Row(
                modifier = Modifier.size(cellWidth, cellHeight).padding(8.dp, 8.dp)
                    .border(Thickness.regular, theme[ThemeKeys.textPrimary], RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Text that does not parse as an Int, such as an empty field or "1a", is dropped,
                // and the state keeps its last valid value.
                TextInput(
                    valueState.value.toString(),
                    Modifier.weight(1f),
                    onChange = { newText ->
                        newText.toIntOrNull()?.let { valueState.value = it }
                    }
                )
            }
            return valueState
        }

        // Cell summing both expressions; shows the sum and how many times it was re-evaluated.
        @Composable
        fun ElnoviaContext.sumCell(expr1: State<Int?>, expr2: State<Int?>): ComposeCell<Int?> {
            val reevalCount = state { 0 }
            // Each run of this block increments reevalCount before it reads both expressions, so
            // the count shown is the number of runs since the last reset.
            val sumThunk = rememberCell {
                reevalCount.update { it + 1 }
                val val1 = expr1.value
                val val2 = expr2.value
                // A null operand gives null rather than a partial sum: 1 and 2 yield 3, but 1 and
                // null yield null.
                if (val1 != null && val2 != null) val1 + val2 else null
            }
            sideEffect {
                reevalCount.update { 0 }
            }
            withModifier(Modifier.padding(8.dp, 8.dp)) {
                withModifier(Modifier.size(cellWidth, cellHeight)) {
                    Text("${sumThunk.value} (${reevalCount.value})")
                }
            }
            // The cell is returned so that the caller can hold on to it, as sum1 and sum2 do.
            return sumThunk
        }

        example.Row(verticalAlignment = Alignment.CenterVertically) {
            input1 = inputState(1)
            input2 = inputState(2)
            // sum1 reads only input1 and input2, so editing input3 or input4 should leave its count
            // unchanged.
            sum1 = sumCell(input1, input2)
            input3 = inputState(3)
            input4 = inputState(4)
            sum2 = sumCell(input3, input4)
        }
    }
}
