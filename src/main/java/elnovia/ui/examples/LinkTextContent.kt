/*
 * Builds an annotated string that embeds a themed URL link between two plain segments and renders
 * it with UiText in the default style. Font resources, rasterization settings and theme are read
 * from the context first, because the link helper takes them to style the link span.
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
import elnovia.ElnoviaContext

/**
 * UiText с линком внутри SelectionContainer.
 */
fun LinkTextContent(context: ElnoviaContext) = context.run {
    val fontResources = context.getCurrent(LocalFontResources)
    val fontRasterizationSettings = context.getCurrent(LocalFontRasterizationSettings)
    val theme = context.getCurrent(LocalTheme)
    
    val linkedText = buildAnnotatedString {
        append("Text with ")
        // The link span follows the ten characters of "Text with ", so "Click me!" occupies
        // offsets 10 to 18.
        link(
            text = "Click me!",
            linkAnnotation = LinkAnnotation.Url("https://site.example"),
            theme = theme,
            fontResources = fontResources,
            rasterizationSettings = fontRasterizationSettings,
        )
        append(" link wrapped in green theming.")
    }
    
    UiText(
        text = linkedText,
        style = TextStyleKeys.default
    )
}
