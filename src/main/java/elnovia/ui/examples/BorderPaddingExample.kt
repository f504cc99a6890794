/*
 * Draws a 40 by 40 dp spacer wrapped in two nested borders on a green background, showing how the
 * order of padding and border modifiers sets where each border lands.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.Thickness

val BorderPaddingExample = listOf<ElnoviaExample>({
    Column {
        // Borders take no space, so sizes build inward-out: 40 plus 2×80 gives the 200 dp red
        // square, plus 2×30 the 260 dp black one, plus 2×10 the 280 dp green background.
        Spacer(
            Modifier
                .background(Color.Green)
                .padding(10.dp)
                .border(Thickness.regular, Color.Black)
                .padding(30.dp)
                .border(Thickness.regular, Color.Red)
                .padding(80.dp)
                .size(40.dp, 40.dp)
        )
    }
})
