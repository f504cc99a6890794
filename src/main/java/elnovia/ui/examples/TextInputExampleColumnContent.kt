/*
 * Stacks two rows in a column: the row-one examples on top, the row-two examples below, with 8 dp
 * of vertical space between them.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val TextInputExampleColumnContent: ElnoviaColumnScope.() -> Unit = {
    Row {
        TextInputExampleRowOne()
    }

    Spacer(Modifier.height(8.dp))

    Row {
        TextInputExampleRowTwo()
    }
}
