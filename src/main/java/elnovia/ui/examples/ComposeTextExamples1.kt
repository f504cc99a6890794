/*
 * Registers a series of text rendering examples with a Gallery, each under its own title, as
 * composable lambdas that the gallery runs later. Most examples lay out BasicText with a different
 * feature: overflow, styles, annotated strings, fonts, inline content, links, emoji and baselines.
 * Several examples wrap text in ElnoviaSelectionContainer and call BasicText either on the
 * container's receiver or on the captured outer receiver. A private layout modifier places text by
 * its first baseline, and LinkWithDynamicText shows a link whose label changes as a counter
 * recomposes.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fleet.compose.foundation.text.LocalFontRasterizationSettings
import fleet.compose.foundation.text.LocalFontResources
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.Theme
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.link
import fleet.compose.theme.components.UiText
import fleet.compose.theme.keys.TextStyleKeys

import elnovia.ElnoviaContext
import elnovia.ui.text.selection.ElnoviaSelectionContainer

/**
 * Implements the Gallery function type, so a caller passes a Gallery to invoke and all examples
 * are added in the order written; the shared AnnotatedString below is built once, while that call
 * is running.
 */
object ComposeTextExamples1 : (Gallery) -> Unit {
    /**
     * The opt-in covers the experimental text calls used below, such as withAnnotation with string
     * values.
     */
    @OptIn(ExperimentalTextApi::class)
    override fun invoke(gallery: Gallery) {
        gallery.example("BasicText") {
            BasicText(text = "Simple Text")
        }
        gallery.example("Overflow") {
            // The overflow mode is kept in recorded state starting at Clip. With maxLines set to
            // 1, the long sentence cannot fit, so this mode decides how the cut-off end is shown.
            var overflow by recordState(TextOverflow.Clip)
            BasicText(text = "This is a long text to display on the screen and check the overflow behavior in Text",
                maxLines = 1,
                overflow = overflow,
                onTextLayout = {},
                style = defaultTextStyle().copy(textAlign = if (overflow == TextOverflow.Clip) TextAlign.Start else TextAlign.Left))
        }
        gallery.example("Style") {
            val style = TextStyle(fontSize = 32.sp, color = Color.Blue)
            BasicText(
                "Test Text with Style",
                style = style,
            )
        }
        gallery.example("AnnotatedString1") {
            BasicText(
                text = buildAnnotatedString {
                    append("Regular Text ")
                    withStyle(SpanStyle(Color.Cyan)) {
                        append("Cyan Text")
                    }
                },
                style = TextStyle(color = Color.Green, textAlign = TextAlign.Center)
            )
        }
        gallery.example("AnnotatedString2") {
            val docsText = buildAnnotatedString {
                append("Touch")
                append(" ")
                // Tags the range of "here" with the tag "docs"; the annotation adds no visual
                // style, and the underline comes from the TextStyle below.
                withAnnotation("docs", "here") {
                    append("here")
                }
                append(" for docs")
            }

            var clickedOffset by recordState("")
            BasicText(
                text = docsText,
                style = TextStyle(textDecoration = TextDecoration.Underline),
                onTextLayout = { textLayoutResult ->
                    if (!textLayoutResult.didOverflowWidth) {
                        // This does not track touches: after each layout that fits the width, it
                        // stores the character offset at the top-left corner (0, 0), which for
                        // this text is the first character.
                        clickedOffset = textLayoutResult.getOffsetForPosition(Offset(0f, 0f)).toString()
                    }
                }
            )
            // The empty string marks "no layout result recorded yet", so the red label only
            // appears once a layout has fitted the width.
            if (clickedOffset != "") {
                BasicText(text = clickedOffset, style = TextStyle(color = Color.Red))
            }
        }

        gallery.example("AnnotatedString3") {
            val plainText = "    Annotated string supports more than 16 children which is the limit\n" +
                    "    for [MultiParagraph], the native layout engine behind [BasicText].\n" +
                    "  "

            // Nine styles; the modulo below cycles through them, so index 9 maps back to style 0
            // and index 10 to style 1.
            val spanStyles = listOf(
                SpanStyle(color = Color(color = 0xFFF01D8D)),
                SpanStyle(color = Color(color = 0xFFF3BB68)),
                SpanStyle(color = Color(color = 0xFF30A9AC)),
                SpanStyle(color = Color(color = 0xFF65C5A5)),
                SpanStyle(color = Color(color = 0xFF45A8E4)),
                SpanStyle(color = Color(color = 0xFF45A8E4)),
                SpanStyle(color = Color(color = 0xFFEF6D0B)),
                SpanStyle(color = Color(color = 0xFF7E64AD)),
                SpanStyle(color = Color(color = 0xFFF04D42)),
            )

            // Every character becomes its own styled child
            BasicText(
                text = buildAnnotatedString {
                    // Each character, including leading spaces and the newlines, gets its own
                    // withStyle block. A text of N characters therefore produces N span styles.
                    plainText.forEachIndexed { index, char ->
                        withStyle(spanStyles[index % spanStyles.size]) {
                            append(char)
                        }
                    }
                },
                style = TextStyle(color = Color.White),
            )
        }

        gallery.example("AdvancedStyling") {
            // remember keeps the same Color instance across recompositions of this example instead
            // of building a new one on each pass.
            val dashGridColor = remember {
                Color(0xfff4f4f4)
            }
            val dashBorderColor = remember { Color(0xfff0f0f0) }

            val gridBackground = Modifier.drawBehind {
                // All sizes are converted to pixels inside the draw scope, so the grid spacing
                // scales with the current density.
                val strokeWidthPx = 1.dp.toPx()
                val width = size.width
                val height = size.height

                // The clip is inset by one stroke width on every side, so grid lines stop short of
                // the dashed border drawn afterwards and do not paint over it.
                clipRect(strokeWidthPx, strokeWidthPx, width - strokeWidthPx, height - strokeWidthPx) {
                    val gridSize = 12.dp.toPx()
                    var x = gridSize
                    // A do-while loop draws at least one line even when the width is no larger
                    // than gridSize. For a width of 30 px with a 12 px grid, lines fall at x = 12
                    // and 24, and 36 ends the loop.
                    do {
                        drawLine(dashGridColor, Offset(x, 0f), Offset(x, height), strokeWidth = 0.5.dp.toPx())
                        x += gridSize
                    } while (x < width)

                    // The horizontal lines follow the same rule as the vertical ones, starting one
                    // grid step down from the top edge.
                    var y = gridSize
                    do {
                        drawLine(dashGridColor, Offset(0f, y), Offset(width, y), strokeWidth = 0.5.dp.toPx())
                        y += gridSize
                    } while (y < height)
                }
                // The border is drawn after the clip block, over the full size, as a dash pattern
                // of 5 dp on and 5 dp off starting at phase 0.
                drawRect(
                    color = dashBorderColor,
                    style = Stroke(
                        strokeWidthPx,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(5.dp.toPx(), 5.dp.toPx()),
                            0f
                        )
                    )
                )
            }.padding(horizontal = 8.dp, vertical = 7.dp)

            // gridBackground already pads by 8/7 dp, so the text sits 16.dp in horizontally and
            // 14.dp in vertically from the drawn border. The width and height bounds apply inside
            // both paddings.
            Box(gridBackground.padding(horizontal = 8.dp, vertical = 7.dp).widthIn(200.dp, 600.dp).heightIn(20.dp)) {
                BasicText(text = "GridBackground")
            }
        }

        gallery.example("Fonts") {
            // With baseSize 42.sp, text uses 0.8 × 42 = 33.6.sp with letter spacing (42 × 0.1) / 2
            // = 2.1.sp. The last block uses (42 × 0.8 × -0.1) / 2 = -1.68.sp, which tightens the
            // letters.
            val baseSize = 42.sp
            // Two files are mapped to the Normal and Bold weights of one family, so a text that
            // asks for FontWeight.Bold resolves to the second file.
            val font3x5 = FontFamily(Font(R.fonts._3x5, weight = FontWeight.Normal), Font(R.fonts._3x5_Bold, weight = FontWeight.Bold))
            val fontMrs = FontFamily(Font(R.fonts._MrsSaintDelafield))
            // This first text sets no fontFamily, so it is rendered in the default family with
            // only size and spacing changed.
            BasicText(
                text = "Pt3x5 font,\n" +
                        "provided as two files:\n" +
                        "    semistyle zero",
                style = TextStyle(
                    fontSize = baseSize * 0.8f,
                    letterSpacing = (baseSize * 0.1f) / 2
                ))
            // The fixed 120 dp width on the first text forces its lines to wrap, and the Bold text
            // is placed to its right in the same row.
            Row {
                BasicText(
                    modifier = Modifier.width(120.dp),
                    text = "Pt3x5 font 2,\n" +
                            "provided as one file:\n" +
                            "new ",
                    fontSize = baseSize * 0.8f,
                    fontFamily = font3x5,
                )
                BasicText(text = "Bold",
                    fontFamily = font3x5,
                    fontWeight = FontWeight.Bold,
                    fontSize = baseSize * 0.8f)
            }
            BasicText(
                text = "Has a bug\nwhen working in conjunction with PNG font.\nRun this example and visually inspect.\nLooks off, if not broken.",
                fontSize = baseSize * 0.8f,
            )
            BasicText(
                text = "PNG font.\n" +
                        "Reference: https://www.dafont.com/msdelafield.font or Figma",
                fontSize = baseSize * 0.8f,
                fontFamily = fontMrs, letterSpacing = (baseSize * 0.8f * -0.1f) / 2)
        }

        gallery.example("InlineContent") {
            // The id passed to appendInlineContent must match a key in the inlineContent map. The
            // alternateText is what the content lambda receives as its parameter.
            val text = buildAnnotatedString {
                append("\"Compose is great! ")
                appendInlineContent("compose", alternateText = "[Compose icon]")
                append("\" -Wikipedia")
            }
            // The placeholder reserves a 24 by 24 sp box centered on the line. Modifier.scale only
            // changes drawing, so the icon at 1.2 times its size can paint past that reserved box
            // without moving the text around it.
            val inlineContent = mapOf(Pair("compose", InlineTextContent(Placeholder(width = 24.sp, height = 24.sp, placeholderVerticalAlign = PlaceholderVerticalAlign.Center),
                { Icon(Icons.Default.Emoji, contentDescription = it, modifier = Modifier.scale(1.2f), tint = Color.Yellow) })))
            BasicText(
                text = text,
                inlineContent = inlineContent,
            )
        }

        gallery.example("Links") {
            // BasicText and defaultTextStyle are called on this outer receiver, not on the
            // receiver inside ElnoviaSelectionContainer.
            val context = this
            // The theme and rasterization settings are read outside the selection container and
            // then passed into link explicitly.
            val rasterizationSettings = getCurrent(LocalFontRasterizationSettings)
            val theme: Theme = getCurrent(LocalTheme)
            ElnoviaSelectionContainer {
                context.BasicText(text = buildAnnotatedString {
                    append("API documentation: ")
                    link("Click me",
                        linkAnnotation = LinkAnnotation.Url("https://company.example"),
                        theme = theme,
                        fontResources = getCurrent(LocalFontResources),
                        rasterizationSettings = rasterizationSettings)
                    append(".")
                }, style = context.defaultTextStyle())
            }
        }

        gallery.example("Emoji") {
            // Each pair of escapes is one UTF-16 surrogate pair, so the string holds four
            // characters outside the Basic Multilingual Plane around the word.
            BasicText("\uD83D\uDCAA\uD83D\uDC35 Unicode \uD83D\uDC36\uD83D\uDC68")
        }
        gallery.example("Baseline1") {
            // The two lines are stacked with no baseline control, for comparison with the next
            // example.
            Column {
                BasicText(text = "EEE EEE", fontSize = 24.sp)
                BasicText(text = "EEE EEE")
            }
        }
        gallery.example("Baseline2") {
            Column {
                // The layout modifier is applied before background, so the yellow fill covers only
                // the text's own bounds and not the space added above its baseline.
                BasicText(text = "EEE EEE", fontSize = 24.sp,
                    modifier = Modifier.firstBaselineToTop(60.dp)
                        .background(Color.Yellow))
                BasicText(text = "EEE EEE")
            }
        }

        gallery.example("ElnoviaSelectionContainer") {
            // BasicText here is called on the container's receiver, while the next example calls
            // it on the outer receiver; the two examples differ only in that.
            ElnoviaSelectionContainer {
                BasicText("Simple text")
            }
        }

        gallery.example("PartiallySelectableText") {
            val context = this
            ElnoviaSelectionContainer {
                context.BasicText("Simple text")
            }
        }
        // The tags "[CLICK]" and "[HOVER]" mark the two ranges with string annotations, and this
        // one instance is shared by the example below.
        val text: AnnotatedString = buildAnnotatedString {
            append("Simple text ")
            withAnnotation("[CLICK]", "[CLICKED1!]") {
                append("click me!")
            }
            append(" ")
            withAnnotation("[HOVER]", "[HOVERED1]") {
                append("hover me!")
            }
            append(" Some more text")
        }
        gallery.example("Clickable Text With Selection Without Column") {
            val context = this
            ElnoviaSelectionContainer {
                // The click and hover handlers are empty lambdas, so interacting with the text
                // only goes through the default ClickableText handling.
                context.ClickableText(text,
                    onClick = {},
                    onHover = {})
            }
        }
        gallery.example("Text With Compose Link") {
            ElnoviaSelectionContainer {
                val context = this
                val text = "//compose(factories = [jdbcSupport(),coroutineSupport(),sessionSupport() {ref { id }} ]).also {fork->\n  fork.valueFork.observe { fork.memoFork() }\n}\n"
                context.BasicText(
                    text, color = Color.Black
                )
            }
        }
        gallery.example("Link With Dynamic Text") {
            // Each increment changes the recorded state and recomposes the example, which passes
            // the new value down to LinkWithDynamicText.
            var counter by recordState(0)
            Row(Modifier.fillMaxWidth()) {
                BasicText("Recompose Counter: $counter", modifier = Modifier.weight(0.5f))
                LinkWithDynamicText(counter)
            }
            // The check runs on each composition: while the counter is below 10, an increment is
            // scheduled after a delay. Going from 0, it rises through 1 … 10, and at 10 nothing
            // more is scheduled.
            this.executeIf(counter < 10) {
                executeAfter(100.ms) {
                    counter++
                }
            }
        }
        gallery.example("Very Long Link with Wraps") {
            ElnoviaSelectionContainer {
                val context = this
                context.BasicText(
                    text = "GradleAutogeneratedSampleTestMessage: Creating an initial local commit.GradleAutogeneratedSampleTestMessage: Creating an initial local commit.GradleAutogeneratedSampleTestMessage: Creating an initial local commit.GradleAutogeneratedSampleTestMessage: Creating an initial local commit.GradleAutogeneratedSampleTestMessage: Creating an initial local commit.GradleAutogeneratedSampleTestMessage: Creating an initial local commit.",
                    style = context.defaultTextStyle(),
                    modifier = Modifier.width(50.cpx)
                )
            }
        }
        gallery.example("Lines Shouldn't Overlap") {
            Column {
                // Two texts, each with two lines, are stacked with the same explicit line height,
                // so the gap between the blocks can be compared with the gap inside each block.
                BasicText(
                    text = "EEE\nEEE",
                    modifier = Modifier.lineHeight(14f),
                )
                BasicText(
                    text = "EEE\nEEE",
                    modifier = Modifier.lineHeight(14f),
                )
            }
        }
    }

    /**
     * Places a child so that its first baseline sits a given distance below the top of the new
     * bounds. The child keeps the incoming constraints, and only the vertical position and height
     * are changed.
     */
    private fun Modifier.firstBaselineToTop(
        firstBaselineToTop: Dp,
    ): Modifier = layout { measurable, constraints ->
        // Measure the composable
        val placeable = measurable.measure(constraints)

        // Check the composable has a first baseline
        check(placeable[FirstBaseline] != AlignmentLine.Unspecified)
        // Reading the line again after check means the value is a real pixel position from the top
        // of the placeable.
        val firstBaseline = placeable[FirstBaseline]

        // Height of the composable with padding - first baseline
        val placeableY = firstBaselineToTop.roundToPx() - firstBaseline
        // Worked example: with a 60 px target and a baseline at 22 px, placeableY is 38 and the
        // height grows by 38. If the baseline lies below the target, placeableY is negative, the
        // text shifts up and the reported height shrinks.
        val height = placeable.height + placeableY

        // The width is passed through unchanged from the measured child.
        layout(placeable.width, height) {
            // Where the composable gets placed
            placeable.placeRelative(0, placeableY)
        }
    }
}

/**
 * Builds a line of text with one link inside a selection container, and puts the counter into the
 * link label, so each new counter value yields a different annotated string. The theme and
 * rasterization settings are read before the container; the styling comes from
 * TextStyleKeys.default through UiText.
 */
@Composable
internal fun ElnoviaContext.LinkWithDynamicText(counter: Int) {
    val rasterizationSettings = getCurrent(LocalFontRasterizationSettings)
    val theme: Theme = getCurrent(LocalTheme)
    ElnoviaSelectionContainer {
        val context = this
        context.UiText(
            buildAnnotatedString {
                append("Text with ")
                link("Click me $counter!",
                    linkAnnotation = LinkAnnotation.Url("https://company.example"),
                    theme = theme,
                    fontResources = getCurrent(LocalFontResources),
                    rasterizationSettings = rasterizationSettings)
                append(" link wrapped in green theming.")
            },
            style = TextStyleKeys.default
        )
    }
}
