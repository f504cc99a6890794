package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

public fun focusTraversalExamples(): Gallery {
    return gallery(
        "Focus Traversal",
        ElnoviaExamples.sourceCodeForFile("FocusTraversal.kt"),
    ) {
        example(FocusTraversalExample)
        example {
            // FocusTraversalButtons extends ColumnScope, so the enclosing Column passes in its own
            // scope.
            Column { FocusTraversalButtons(this) }
        }
    }
}
