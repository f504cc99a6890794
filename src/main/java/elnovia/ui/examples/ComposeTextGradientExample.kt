/*
 * Draws a long quote at 24 sp, with its glyphs filled by a three-color linear gradient instead of
 * a solid color.
 */
package elnovia.ui.examples

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import elnovia.ElnoviaContext

object ComposeTextGradientExample: (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext): Unit = with(context) {
        val gradientColors = listOf(Color.Cyan, Color(0xFF0066FF), Color(0xFF800080))
        BasicText(
            text = "Do not allow people to dim your shine because they are blinded. Tell them to put on some sunglasses",
            style = TextStyle(
                brush = Brush.linearGradient(colors = gradientColors),
                fontSize = 24.sp
            )
        )
    }
}
