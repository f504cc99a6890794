/*
 * When invoked with a context, places ClickableAnnotatedTextContent for the constructor's text
 * inside ElnoviaSelectionContainer.
 */
package elnovia.ui.examples

import androidx.compose.ui.text.AnnotatedString
import elnovia.ElnoviaContext
import elnovia.ui.text.selection.ElnoviaSelectionContainer

/**
 * ClickableText с AnnotatedString внутри SelectionContainer.
 * ClickableText содержимое вынесено в ClickableAnnotatedTextContent.
 */
class ClickableAnnotatedTextExample(private val text: AnnotatedString) : 
    Function1<ElnoviaContext, Unit> {
    
    override fun invoke(example: ElnoviaContext) = example.run {
        // A new content instance carrying the same text is created on every invocation.
        ElnoviaSelectionContainer(
            content = ClickableAnnotatedTextContent(text)
        )
    }
}
