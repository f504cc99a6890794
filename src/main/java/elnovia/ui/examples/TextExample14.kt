/*
 * Lays out the texts of textExample14ColumnContent in a vertical Column.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

internal val textExample14: ElnoviaContext.() -> Unit = {
    Column(content = textExample14ColumnContent)
}
