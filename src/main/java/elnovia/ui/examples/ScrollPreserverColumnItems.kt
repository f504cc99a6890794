/*
 * Emits rows inside a column, each padded 10dp vertically with 8dp spacing between its children,
 * and each filled by ScrollPreserverRowItem. Each Row call is bracketed by enter and exit on scope
 * 1338.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ScrollPreserverColumnItems : Function1<ColumnScope, Unit> {
    override fun invoke(columnScope: ColumnScope) {
        // 1 until 11 yields 1 through 10, so there are ten rows, and i is not used inside.
        for (i in 1 until 11) {
            // Each row gets its own scope 1338. The cast throws unless columnScope is a
            // ElnoviaContext.
            RTenterScope(columnScope as ElnoviaContext, 1338)
            (columnScope as ElnoviaContext).Row(
                Modifier.padding(vertical = 10.dp), Arrangement.spacedBy(
                    8.dp
                ),
                content = RTclosure(arrayOf<Any?>(), ScrollPreserverRowItem)
            )
            RTexitScope(columnScope)
        }
    }
}
