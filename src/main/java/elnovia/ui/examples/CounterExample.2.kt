package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.state

object CounterExample {
    fun ElnoviaContext.Compose() {
        // Delegated state starting at 0; the button's click handler writes it and the label below
        // reads it.
        var counter by state { 0 }

        Column {
            UiButton(styleSubtleSecondary, onClick = { counter += 1 }) {
                UiText("✨ ")
                UiText("Update counter")
                UiText(" ✨")
            }
            UiText("Counter: $counter")
        }
    }
}
