package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

/**
 * Public entry; the Column provides the ColumnScope that SplitExampleColumn needs.
 */
val SplitExample: ElnoviaContext.() -> Unit = {
    Column { SplitExampleColumn() }
}
