/*
 * Wraps the pressed-and-hovered demo in a column for gallery display.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext

fun PressedAndHoveredExample(example: ElnoviaContext) {
    example.Column {
        PressedAndHoveredColumn()
    }
}
