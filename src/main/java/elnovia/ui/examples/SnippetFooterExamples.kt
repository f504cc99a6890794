/*
 * Stacks the snippet example rows in one column, 16dp apart, with each call wrapped in a Row of
 * its own and shown top to bottom in call order.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

internal val SnippetFooterExamples: ElnoviaContext.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row { SimpleFooterRow() }
        Row { LongFooterRow() }
        Row { LongFooterActionRow() }
        Row { TwoFootersRow() }
        Row { NoFooterRow() }
        Row { ActionSnippetRow() }
        Row { CollapsibleSnippetRow() }
        Row { CollapsibleSnippetWithFooterRow() }

        // The blank lines group the calls only in the source, and every row keeps the same 16dp
        // gap.
        Row { SnippetMessageRow() }

        Row { ColumnSnippetRow() }
        Row { ColumnSnippetWithFooterRow() }
    }
}
