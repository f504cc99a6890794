/*
 * Assembles the "Focus Traversal" gallery page from this file's source text and six example
 * composables, and defines two of those examples here. One remembers a FocusRequester across
 * recompositions and passes it to FocusTraversalButtonColumn to build its column content. The
 * other places two inputs and a row inside a focusable traversal scope.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput
import fleet.compose.foundation.focusTraversalScope
import fleet.compose.foundation.nonFocusable
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

/**
 * Returns a new Gallery on each call. The source text is looked up by this file's name, so
 * renaming the file means updating that string.
 */
public fun focusTraversalExamples(): Gallery {
    return gallery(
        "Focus Traversal",
        ElnoviaExamples.sourceCodeForFile("FocusTraversal.kt"),
    ) {
        example(FocusTraversalExample)
        example(FocusRequesterExample)
        example(FocusTraversalButtonColumnExample)
        example(FocusTraversalExample3)
        example(FocusTraversalExample4)
        example(FocusTraversalExample5)
    }
}

// The requester focuses the scrollable column of inputs.
internal val FocusTraversalButtonColumnExample: ElnoviaContext.() -> Unit = {
    val focusRequester = remember { FocusRequester() }
    Column(content = FocusTraversalButtonColumn(focusRequester))
}

// FocusTraversalExample4 with buttons that are not focus stops.
internal val FocusTraversalExample5: ElnoviaContext.() -> Unit = {
    Column(Modifier.focusTraversalScope().fillMaxWidth(), focusable = true) {
        TextInput("1")
        Spacer(Modifier.height(8.dp))
        // Only the row carries nonFocusable; the two inputs on either side stay ordinary children
        // of the traversal scope that the column defines.
        Row(Modifier.nonFocusable()) { FocusTraversalExample5Row() }
        Spacer(Modifier.height(8.dp))
        TextInput("3")
    }
}
