package elnovia.ui.examples

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.checkbox.Checkbox
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext

internal object AnimationExampleContent {
    operator fun ElnoviaContext.invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // Held with remember so the flag survives recomposition. It starts true, so the box
            // shows on first display and the checkbox label reads "Visible".
            var isVisible by remember { mutableStateOf(true) }
            Checkbox(
                checked = isVisible,
                onCheckedChange = { isVisible = it },
                text = if (isVisible) "Visible" else "Hidden",
            )

            // The box fades in and out rather than toggling at once. After the fade-out ends, the
            // box leaves composition and takes no space in the column.
            AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
                Box(Modifier.background(Color.Red.applyAlpha(0.5f)).size(40.dp))
            }
        }
    }
}
