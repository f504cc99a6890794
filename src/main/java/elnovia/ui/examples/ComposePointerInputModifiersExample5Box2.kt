/*
 * Draws a clickable 100 dp square whose color comes from caller-owned state. Each click swaps that
 * color between red and green.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ElnoviaBoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal fun ElnoviaBoxScope.ComposePointerInputModifiersExample5Box2(
    foregroundColor: MutableState<Color>,
) {
    Box(Modifier
        .clickable {
            // Any color other than red, such as an initial blue, becomes red on the first click
            // and then alternates. The write recomposes the background.
            foregroundColor.value = if (foregroundColor.value == Color.Red) Color.Green else Color.Red
        }
        .background(foregroundColor.value)
        .size(100.dp))
}
