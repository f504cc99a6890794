package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment


import elnovia.ElnoviaContext

/**
 * Shows toggle buttons for every icon and hint text option in one row.
 */
internal object ButtonsRowExample : Function1<ElnoviaContext, Unit> {
    override fun invoke(example: ElnoviaContext) {
        // Columns of different heights line up on their vertical centers.
        example.Row(verticalAlignment = Alignment.CenterVertically) { IconHintRowContent(this) }
    }

}
