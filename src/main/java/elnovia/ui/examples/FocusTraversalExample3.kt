/*
 * Demonstrates moving focus from code: clicking the second button asks the first button to take
 * focus through a shared requester.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import fleet.compose.theme.components.Button
import elnovia.ElnoviaContext

/**
 * remember keeps one FocusRequester across recompositions, so the modifier and the click handler
 * use the same instance.
 */
internal val FocusTraversalExample3: ElnoviaContext.() -> Unit = {
    val focusRequester = remember { FocusRequester() }
    Column {
        Button(Modifier.focusRequester(focusRequester), "Target") { }
        Button(Modifier, "Request focus") { focusRequester.requestFocus() }
    }
}
