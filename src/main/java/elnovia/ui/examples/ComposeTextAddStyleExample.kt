/*
 * Draws "Jetpack Compose" at 24 sp in a 300 dp wide BasicText, styling ranges of one annotated
 * string: the first letters red and bold, and the word "Compose" green, underlined and
 * end-aligned.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import elnovia.ElnoviaContext

object ComposeTextAddStyleExample: (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext): Unit = with(context) {
        BasicText(
            text = buildAnnotatedString {
                append("Jetpack Compose")
                // Ranges include the start and exclude the end, so 0 to 3 styles "Jet".
                addStyle(style = SpanStyle(color = Color.Red, fontWeight = FontWeight.Bold), 0, 3)
                // 8 to 15 covers "Compose" up to the string's length of 15; a paragraph style on
                // only part of the text lays that word out as its own paragraph, which End aligns
                // to the far edge of the 300 dp width.
                addStyle(style = ParagraphStyle(textAlign = TextAlign.End), 8, 15)
                addStyle(style = SpanStyle(color = Color.Green, textDecoration = TextDecoration.Underline), 8, 15)
            },
            modifier = Modifier.width(300.dp),
            style = TextStyle(
                fontSize = 24.sp
            )
        )
    }
}
