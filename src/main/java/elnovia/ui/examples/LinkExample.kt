/*
 * Shows selectable multiline text with a themed URL link embedded in it. The theme and font
 * settings are read from the context, and the text is built as an annotated string with plain text
 * on both sides of a link segment. It is rendered inside a selection container.
 */
package elnovia.ui.examples

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import fleet.compose.foundation.text.LocalFontRasterizationSettings
import fleet.compose.foundation.text.LocalFontResources
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.link
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext
import elnovia.ui.text.selection.ElnoviaSelectionContainer

internal val LinkExample: ElnoviaContext.() -> Unit = {
    val text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus gravida massa laoreet ultrices porttitor."

    val fontSettings = getCurrent(LocalFontRasterizationSettings)
    val theme = getCurrent(LocalTheme)

    ElnoviaSelectionContainer {
        // This shadows the outer string. Inside the builder, $text still means the outer sentence,
        // because a local val is not in scope within its own initializer.
        val text = buildAnnotatedString {
            append("Text with $text")
            link(
                text = "Click me!",
                linkAnnotation = LinkAnnotation.Url("https://demo.example"),
                theme = theme,
                fontResources = getCurrent(LocalFontResources),
                rasterizationSettings = fontSettings,
            )
            // The same sentence is appended a second time here, so it appears both before and
            // after the link.
            append("$text link wrapped in green theming.")
        }
        UiText(
            text = text,
            style = TextStyleKeys.defaultMultiline,
            paragraphStyle = NoriaParagraphStyle.multiline
        )
    }
}
