/*
 * Supplies a two-parameter content lambda that shows a fixed multiline paragraph with 4 dp
 * padding.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.text.NoriaParagraphStyle

/**
 * Its Dp and Boolean parameters match the two values Snippet content lambdas receive elsewhere in
 * these examples, but both are ignored here.
 */
internal val paragraphSnippetContent: ElnoviaRowScope.(Dp, Boolean) -> Unit = { _, _ ->
    UiText(
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
        modifier = Modifier.padding(4.dp),
        paragraphStyle = NoriaParagraphStyle.multiline
    )
}
