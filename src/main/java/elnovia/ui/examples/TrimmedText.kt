/*
 * Builds a gallery of UI examples that show how UiText shortens text that does not fit. The cases
 * are: center trimming that keeps an annotated region visible, start, middle and end trimming, and
 * a right-aligned single-line paragraph with an ellipsis string. The gallery is created with a
 * title and the source text looked up for this file name. Each example composes its own text, and
 * only the very long example keeps its string across recompositions.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.components.Trim
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import fleet.compose.theme.text.NoriaTextAlignment

import elnovia.ui.withModifier

fun trimmedTextExamples(): Gallery = gallery("TrimmedText", ElnoviaExamples.sourceCodeForFile("TrimmedText.kt")) {
    example("TextWithVisiblieRegion") {
        UiText(
            text = buildAnnotatedString {
                append("Some text with an [")
                // the annotated region stays visible when the text is trimmed
                val index = pushStringAnnotation("ALWAYS_VISIBLE", "")
                // The try/finally makes pop(index) run even if appending inside the style throws.
                // This keeps the builder's annotation stack balanced, so later appends are not
                // covered by ALWAYS_VISIBLE.
                try {
                    withStyle(SpanStyle(color = Color.Green)) {
                        append("ellipsis")
                    }
                } finally {
                    pop(index)
                }
                append("] in the end and underscored")
            },
            style = TextStyleKeys.default,
            trim = Trim.CenterVisibleRegion
        )
    }
    // Nothing is appended after the annotated region, so the always-visible part ends the string
    // and there is no trailing text for trimming to keep.
    example("TextWithVisiblieRegion At The End") {
        UiText(
            text = buildAnnotatedString {
                append("Some text with an [")
                val index = pushStringAnnotation("ALWAYS_VISIBLE", "")
                try {
                    withStyle(SpanStyle(color = Color.Green)) {
                    append("ellipsis")}
                } finally {
                    pop(index)
                }
            },
            style = TextStyleKeys.default,
            trim = Trim.CenterVisibleRegion
        )
    }
    example("TextWithVisiblieRegion BaseLine") {
        val text = buildAnnotatedString {
            append("Some text with an [")
            val index = pushStringAnnotation("ALWAYS_VISIBLE", "")
            try {
                withStyle(SpanStyle(color = Color.Green)) { append("ellipsis") }
            } finally {
                pop(index)
            }
            append("] in the end and underscored")
        }
        // The Row draws the same annotated text twice, first untrimmed and then with
        // Trim.CenterVisibleRegion, so the two renderings sit next to each other.
        Row {
            UiText(
                text = text,
                style = TextStyleKeys.default
            )
            UiText(
                text = text,
                style = TextStyleKeys.default,
                trim = Trim.CenterVisibleRegion
            )

        }
    }


    example("TextWithVisiblieRegion Very Long Text") {
      // remember keeps this string across recompositions instead of rebuilding it each time. It
      // holds 1000 × 7 + 19 + 8 + 28 + 1000 × 6 = 13055 characters. The ALWAYS_VISIBLE range
      // covers offsets 7019 to 7027, deep inside the text.
      val text =  (remember{
            buildAnnotatedString {
                repeat(1000) {
                    append("before!")
                }
                append("Some text with an [")
                val index = pushStringAnnotation("ALWAYS_VISIBLE", "")
                try {
                    withStyle(SpanStyle(color = Color.Green)) {
                        append("ellipsis")
                    }
                } finally {
                    pop(index)
                }
                append("] in the end and underscored")
                repeat(1000) {
                    append("after!")
                }
            }
        })
        UiText(
            text = text,
            style = TextStyleKeys.default,
            trim = Trim.CenterVisibleRegion
        )
    }

    // Unlike the other examples, this one shortens through the paragraph style (right alignment,
    // one line, "…" as the ellipsis text) rather than through the trim parameter.
    example("Ellipsis At The Start") {
        UiText(
            text = "Some reasonably long Text with ellipsis at the start should be here",
            paragraphStyle = NoriaParagraphStyle(textAlignment = NoriaTextAlignment.RIGHT, ellipsisText = "…", maxLines = 1)
        )
    }
    example("Trimmed Text With Middle Ellipsis") {
        UiText(
            text = buildAnnotatedString {
                append("Some reasonably long Text with ellipsis at the start should be here")
            },
            style = TextStyleKeys.default,
            trim = Trim.Middle
        )
    }
    example("Trimmed Text With Start Ellipsis") {
        UiText(
            text = buildAnnotatedString {
                append("Some reasonably long Text with ellipsis at the start should be here")
            },
            style = TextStyleKeys.default,
            trim = Trim.Start
        )
    }
    // A one-character string has no middle to remove, so this shows Trim.Middle on text that
    // cannot be shortened further.
    example("Short Trimmed Text") {
        UiText(text = "1",
            trim = Trim.Middle
        )
    }
    example("Trimmed Text") {
        Box(contentAlignment = Alignment.TopStart) {
            // All three texts sit in one Column inside withModifier with Modifier.width(120.dp).
            // They compare middle trimming, end trimming, and end trimming combined with a solid
            // text decoration on similar strings.
            withModifier(Modifier.width(120.dp)) {
                Column {
                    UiText("Some text with an ellipsis in the middle", trim = Trim.Middle)
                    UiText("Some text with an ellipsis in the end", trim = Trim.End)
                    UiText(
                        "Some text with an ellipsis in the end and underscored",
                        textDecoration = NoriaTextDecoration(style = NoriaTextDecoration.Style.SOLID),
                        trim = Trim.End
                    )
                }
            }
        }
    }
}
