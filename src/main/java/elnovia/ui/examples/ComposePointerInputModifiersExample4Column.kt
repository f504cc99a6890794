/*
 * Displays a red 200 by 100 dp text box that reports which kind of primary click it received last.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.onClick
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText

internal fun ElnoviaColumnScope.ComposePointerInputModifiersExample4Column() {
    // The remembered label and count start as "no event – 0". Every handler sets the count to 1,
    // and each write recomposes the text.
    var eventText by remember { mutableStateOf("no event" to 0) }

    UiText(
        "${eventText.first} – ${eventText.second}",
        modifier = Modifier
            .onClick(
                onDoubleClick = { eventText = "primary double click" to 1 },
                onLongClick = { eventText = "primary long click" to 1 },
                onClick = { eventText = "primary click" to 1 },
            )
            .background(Color.Red)
            .size(200.dp, 100.dp)
    )
}
