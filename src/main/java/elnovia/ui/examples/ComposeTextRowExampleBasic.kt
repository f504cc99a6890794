/*
 * Draws "Jetpack Compose" in a 300 dp wide BasicText with one TextStyle that combines many
 * effects: green monospace 24 sp text, extra letter spacing, a geometric stretch and slant, a
 * blurred black shadow and centered alignment.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import elnovia.ElnoviaContext

object ComposeTextBasicTextExample: (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext): Unit = with(context) {
        BasicText(
            text = "Jetpack Compose",
            modifier = Modifier
                .width(300.dp),
            style = TextStyle(
                color = Color.Green,
                fontSize = 24.sp,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 4.sp,
                textGeometricTransform = TextGeometricTransform(
                    scaleX = 2.5f,
                    skewX = 1.0f
                ),
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(8.0f, 8.0f),
                    blurRadius = 4f
                ),
                textAlign = TextAlign.Center
            )
        )
    }
}
