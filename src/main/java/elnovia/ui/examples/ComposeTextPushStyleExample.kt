/*
 * Builds one 24 sp string in which pushStyle and pop color runs of appended text, while "Hello, "
 * and "methods" keep the default color.
 */
package elnovia.ui.examples

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

import elnovia.ElnoviaContext

object ComposeTextPushStyleExample: (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext): Unit = with(context) {
        BasicText(
            text = buildAnnotatedString {
                append("Hello, ")

                // Every append up to the matching pop is green, so the five words share one span.
                pushStyle(SpanStyle(color = Color.Green))
                append("this ")
                append("is ")
                append("example ")
                append("of ")
                append("pushStyle ")
                // Ends the green span; without this pop, the green would continue through the
                // later text.
                pop()

                pushStyle(SpanStyle(color = Color.Red))
                append("and ")
                append("pop ")
                pop()

                append("methods")
            },
            style = TextStyle(
                fontSize = 24.sp
            )
        )
    }
}
