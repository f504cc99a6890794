/*
 * Supplies a Column so the column content gets the scope it requires.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

internal val TextInputExampleContent: ElnoviaContext.() -> Unit = {
    Column {
        TextInputExampleColumnContent()
    }
}
