package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.theme
import elnovia.ElnoviaContext

/**
 * Each Box supplies its own alignment offset from its measured size, so the three Boxes are
 * shifted against one another rather than stacked flush.
 */
fun ElnoviaContext.SimpleRelativeToSiblings() {
    Column {
        Box(
            modifier = Modifier
                .size(80.dp, 40.dp)
                .alignBy { size ->
                    println("Line1: ${size.width} ${size.height}")
                    // Offset at a third of the height; for a height of 40 this is about 13.
                    size.height / 3
                }
                .background(Color.Blue)
        )

        Box(
            modifier = Modifier
                .size(80.dp, 40.dp)
                .alignBy { size ->
                    println("Line2: ${size.width} ${size.height}")
                    // Offset at two thirds of the height; the division happens before the
                    // multiplication.
                    size.height / 3 * 2
                }
                .background(Color.Magenta)
        )

        Box(
            modifier = Modifier
                .size(80.dp, 40.dp)
                .alignBy { size ->
                    println("Line3: ${size.width} ${size.height}")
                    // Offset at the full height, the bottom edge.
                    size.height
                }
                .background(Color.Red)
        )
    }
}

fun composeAlignmentLinesExamples() = examples {
    // Copy of this spec with the given font size.
    fun TextSpec.withFontSize(fontSize: TextUnit): TextSpec = copy(fontSize = fontSize)

    // The last baseline of the two-line text lines up with the baseline of the one-line text.
    example {
        Row {
            UiText(
                "One\nOne",
                spec = theme.textSpec(TextStyleKeys.default).withFontSize(20.sp),
                paragraphStyle = NoriaParagraphStyle.multiline,
                modifier = Modifier
                    .alignBy(LastBaseline)
                    .padding(10.dp)
                    .background(Color.Red)
            )

            UiText(
                "Two",
                spec = theme.textSpec(TextStyleKeys.default).withFontSize(12.sp),
                modifier = Modifier
                    .alignBy(LastBaseline)
                    .background(Color.Green)
            )
        }
    }

    // Same layout as the previous example, but the first baselines are lined up.
    example {
        Row {
            UiText(
                "One\nOne",
                spec = theme.textSpec(TextStyleKeys.default).withFontSize(20.sp),
                paragraphStyle = NoriaParagraphStyle.multiline,
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .padding(10.dp)
                    .background(Color.Red)
            )

            UiText(
                "Two",
                spec = theme.textSpec(TextStyleKeys.default).withFontSize(12.sp),
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .background(Color.Green)
            )
        }
    }

    example {
        Row {
            UiText(
                "One\nOne",
                spec = theme.textSpec(TextStyleKeys.default).withFontSize(20.sp),
                paragraphStyle = NoriaParagraphStyle.multiline,
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .background(Color.Red)
            )

            UiText(
                "Two\nTwo",
                spec = theme.textSpec(TextStyleKeys.default).withFontSize(12.sp),
                paragraphStyle = NoriaParagraphStyle.multiline,
                modifier = Modifier
                    .alignBy(LastBaseline)
                    .background(Color.Green)
            )
        }
    }

    // Both texts share a baseline even though their text styles differ.
    example {
        Column {
            Row {
                UiText(
                    "Text1",
                    style = TextStyleKeys.default,
                    modifier = Modifier.alignByBaseline(),
                )

                UiText(
                    "Text2",
                    style = TextStyleKeys.header1,
                    modifier = Modifier.alignByBaseline(),
                )
            }
        }
    }
}
