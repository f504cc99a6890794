/*
 * Shows the given annotated text plus a fixed suffix as a ClickableText. The click and hover
 * callbacks come from handler objects that are kept in remembered updated state and read back on
 * every call.
 */
package elnovia.ui.examples

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.AnnotatedString
import elnovia.ElnoviaContext

// Обработчик клика
private class OnClickHandler(private val text: AnnotatedString) : (Int) -> Unit {
    /**
     * The offset counts into the suffixed string, not the bare text.
     */
    override fun invoke(offset: Int) {
    }
}

// Обработчик hover
private class OnHoverHandler(private val text: AnnotatedString) : (Int) -> Unit {
    override fun invoke(offset: Int) {
    }
}

/**
 * ClickableText обёрнутый в SelectionContainer.
 */
internal class ClickableAnnotatedTextContent(private val text: AnnotatedString) :
    Function1<ElnoviaContext, Unit> {
    
    /**
     * Fresh handlers are built on every call, and rememberUpdatedState stores the newest ones,
     * which the reads below pick up.
     */
    override fun invoke(context: ElnoviaContext) = context.run {
        // Обработчик клика
        val onClickState = rememberUpdatedState(OnClickHandler(text))
        
        // Обработчик hover
        val onHoverState = rememberUpdatedState(OnHoverHandler(text))

        // For a five-character text, offsets 5 to 17 land in the 13-character suffix.
        val clickableText = text + AnnotatedString(" [Selectable]")
        
        val handleOnClick = currentOnClick(onClickState)
        
        val handleOnHover = currentOnHover(onHoverState)

        ClickableText(
            text = clickableText,
            onHover = handleOnHover,
            onClick = handleOnClick
        )
    }
    
    private fun currentOnClick(onClickState: State<(Int) -> Unit>): (Int) -> Unit = onClickState.value
    private fun currentOnHover(onHoverState: State<(Int) -> Unit>): (Int) -> Unit = onHoverState.value
}
