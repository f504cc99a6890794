/*
 * Shows a 100 dp square that is red and labelled "pressed" while held, and blue and labelled "not
 * pressed" otherwise. A remembered interaction source is handed to onClick, which reports press
 * interactions to it. noriaCollectIsPressedAsState turns those interactions into a Boolean State,
 * and readPressed reads that State twice per composition, once for the color and once for the
 * text.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.noriaCollectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.onClick
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText

import elnovia.ElnoviaContext

object PressedBoxColumn : ElnoviaComposable {
    override fun ElnoviaContext.emit() {
        Column {
            val interactionSource = remember { MutableInteractionSource() }
            val pressed = interactionSource.noriaCollectIsPressedAsState(this)
            val backgroundColor = if (readPressed(pressed)) Color.Red else Color.Blue
            // The click handler is empty, so the color and label change only through the pressed
            // state from the shared interaction source.
            Box(Modifier
                    .onClick(
                            interactionSource = interactionSource,
                            onClick = {}
                    )
                    .background(backgroundColor)
                    .size(100.dp)
            ) {
                UiText(if (readPressed(pressed)) "pressed" else "not pressed")
            }
        }
    }

    private fun readPressed(pressed: State<Boolean>) = pressed.value
}
