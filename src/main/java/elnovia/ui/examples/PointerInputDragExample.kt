/*
 * Places the pointer-drag column content inside a Column and passes that column's scope on.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

context(_: ElnoviaContext)
public fun PointerInputDragExample() = with(contextOf<ElnoviaContext>()) {
    Column { PointerInputDragColumnContent(this) }
}
