/*
 * Shows a fixed-size clickable text whose press and hover feedback is drawn by a custom
 * indication, fed from a remembered interaction source.
 */
package elnovia.ui.examples

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText

internal fun ElnoviaColumnScope.PressedAndHoveredColumn(): Unit {
    // Remembered so the same source, and the pressed or hovered state it tracks, persists across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Pressed and hovered states are rendered by the indication through the shared interaction source
    UiText(
        "button text",
        modifier = Modifier.clickable(interactionSource = interactionSource, indication = DebugIndication, onClick = { }).size(100.dp, 150.dp)
    )
}
