/*
 * Places the click-event demo column inside an outer column, which supplies the column scope it
 * needs.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

internal fun ElnoviaContext.ComposePointerInputModifiersExample4() {
    Column() {
        ComposePointerInputModifiersExample4Column()
    }
}
