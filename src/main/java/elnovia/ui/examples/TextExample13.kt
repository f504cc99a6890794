/*
 * Defines an example that draws "Hello!" in black on one line with a solid green text decoration.
 * The decoration is given a lineHeight of 1F, and the plain Modifier adds no layout change.
 */
package elnovia.ui.examples

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.components.UiText
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext

internal val textExample13: ElnoviaContext.() -> Unit = {
    UiText(
        "Hello!",
        color = Color.Black,
        textDecoration = NoriaTextDecoration(
            color = Color.Green,
            style = NoriaTextDecoration.Style.SOLID,
            lineHeight = 1F
        ),
        paragraphStyle = NoriaParagraphStyle.oneLine,
        modifier = Modifier
    )
}
