/*
 * Shows a 200 dp red square labelled "Drag Me" inside an outer column, and the square accepts
 * vertical drag gestures.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext

internal fun ElnoviaContext.ComposePointerInputModifiersExample3() {
    Column() {
        Column(Modifier
            .size(200.dp)
            .background(Color.Red)
            .draggable(
                state = rememberDraggableState { },
                orientation = Orientation.Vertical,
            )) {
            UiText("Drag Me")
        }
    }
}
