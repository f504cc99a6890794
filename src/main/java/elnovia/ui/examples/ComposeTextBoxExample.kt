/*
 * Shows themed text inside a Box. UiText takes the string that buildThemedAnnotatedString makes
 * from ComposeTextBoxStringBuilder, together with a multiline paragraph style and the
 * header2SemiBold text style key.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box

import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.ThemedAnnotatedStringBuilder
import fleet.compose.theme.components.buildThemedAnnotatedString
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.NoriaParagraphStyle

import elnovia.ElnoviaContext

object ComposeTextBoxExample: (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext): Unit = with(context) {
        Box {
            // The builder object is passed as the block that fills the string; it is not called
            // here.
            UiText(
                buildThemedAnnotatedString(ComposeTextBoxStringBuilder),
                paragraphStyle = NoriaParagraphStyle.multiline,
                style = TextStyleKeys.header2SemiBold
            )
        }
    }
}

/**
 * The text of the box, one run of text in the style the example gives.
 */
internal object ComposeTextBoxStringBuilder : (ThemedAnnotatedStringBuilder) -> Unit {
    override fun invoke(builder: ThemedAnnotatedStringBuilder) {
        builder.text("Themed text in a Box")
    }
}
