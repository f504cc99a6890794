/*
 * Builds a gallery page with one example that sizes a row from state, which a side effect sets
 * after composition, to show a layout constraint applied late.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import elnovia.sideEffect
import elnovia.state

fun lazyConstraint() = gallery("Lazy Constrain", ElnoviaExamples.sourceCodeForFile("LazyConstrain.kt")) {
    example("Lazy Constrain") {
        // Starts at 0.dp, so the row's first layout has zero height.
        val headerHeight = state { 0.dp }
        val height = 32.dp
        // The header gets its height only after the first composition
        sideEffect {
            headerHeight.write(height)
        }

        // The row's height follows this state read, moving from 0.dp to 32.dp once the side effect
        // writes.
        Row(
            Modifier.height(headerHeight.read()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(12.dp))
            UiText("TEXT")
        }
    }
}
