/*
 * Column content made of two small buttons labeled "5" and "6", the first a primary button,
 * separated by an 8 dp spacer; both click handlers are empty.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.SmallButton
import fleet.compose.theme.components.SmallPrimaryButton

internal val FocusTraversalButtons: ElnoviaColumnScope.() -> Unit = {
    SmallPrimaryButton(text = "5") {
    }
    Spacer(Modifier.height(8.dp))
    SmallButton(text = "6") {
    }
}
