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

internal object PopupContentText : Function1<ElnoviaContext, Unit> {
    override fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 1181)
        // Background precedes padding, so blue covers the 2 dp by 5 dp margin as well as the text.
        context.UiText(
    "I am Popup",
    Color.White,
    modifier = Modifier.background(Color.Blue).padding(horizontal = 2.dp, vertical = 5.dp),
)
        RTexitScope(context)
    }
}
