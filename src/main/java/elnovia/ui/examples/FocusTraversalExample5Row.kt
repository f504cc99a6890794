/*
 * Lays out the same three weighted buttons as FocusTraversalExample4Row, but each button passes
 * focusable = false.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button

/**
 * Here focusability is switched off on each button, whereas FocusTraversalExample4Column applies
 * nonFocusable to the row that wraps them.
 */
internal val FocusTraversalExample5Row: ElnoviaRowScope.() -> Unit = {
    Button(Modifier.weight(1.0f), "2.1", focusable = false) { }
    Spacer(Modifier.width(8.dp))
    Button(Modifier.weight(1.0f), "2.2", focusable = false) { }
    Spacer(Modifier.width(8.dp))
    Button(Modifier.weight(1.0f), "2.3", focusable = false) { }
}
