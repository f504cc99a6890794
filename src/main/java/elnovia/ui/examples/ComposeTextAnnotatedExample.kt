/*
 * Builds the string "AnnotatedString≠String" from three appends and draws it at 24 sp, with only
 * the first part red.
 */
package elnovia.ui.examples

import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

import elnovia.ElnoviaContext

object ComposeTextAnnotatedExample: (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext): Unit = with(context) {
        BasicText(
            text = buildAnnotatedString {
                // Appending an AnnotatedString brings its span style along, and that style covers
                // only these 15 characters.
                append(
                    AnnotatedString(
                        text = "AnnotatedString",
                        spanStyle = SpanStyle(
                            color = Color.Red
                        )
                    )
                )

                // The not-equal sign, appended with no style, like the text after it.
                append('\u2260')

                append("String")
            },
            style = TextStyle(
                fontSize = 24.sp
            )
        )
    }
}
