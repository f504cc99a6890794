/*
 * Places three buttons labelled 2.1 to 2.3 in one row, separated by 8 dp spacers.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button

/**
 * Each button has weight 1.0, so the width left after the two spacers splits into three equal
 * shares.
 */
internal val FocusTraversalExample4Row: ElnoviaRowScope.() -> Unit = {
    Button(Modifier.weight(1.0f), "2.1") { }
    Spacer(Modifier.width(8.dp))
    Button(Modifier.weight(1.0f), "2.2") { }
    Spacer(Modifier.width(8.dp))
    Button(Modifier.weight(1.0f), "2.3") { }
}
