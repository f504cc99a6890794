package fleet.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.foundation.focusGroup

/**
 * Makes this subtree one step of Tab traversal, gone through before the next; a focus requester
 * on it focuses the first element inside.
 */
fun Modifier.focusTraversalScope(): Modifier = focusGroup()

/** Keeps this element itself out of focus; the elements inside keep theirs. */
fun Modifier.nonFocusable(): Modifier = focusGroup()
