/*
 * Defines the first split pane: a gray-background Column whose children all come from
 * LongTextColumnContent.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext

internal val FirstPanel: ElnoviaContext.() -> Unit = {
    Column(
        Modifier.background(Color.Gray),
        content = LongTextColumnContent
    )
}
