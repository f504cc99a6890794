/*
 * Draws the white "Popup Anchor" label on a red background, bracketed by a numbered runtime scope.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object PopupAnchorText : Function1<ElnoviaContext, Unit> {
    override fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 1182)
        // Background comes before padding, so the red also fills the 15 dp horizontal and 30 dp
        // vertical margin around the text.
        context.UiText(
    "Popup Anchor",
    Color.White,
    modifier = Modifier.background(Color.Red).padding(horizontal = 15.dp, vertical = 30.dp),
)
        // Closes the scope opened before the label, keeping enter and exit paired.
        RTexitScope(context)
    }
}
