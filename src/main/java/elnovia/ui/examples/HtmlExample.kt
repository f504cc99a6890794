/*
 * Builds a gallery page titled "HTML" and passes it this file's own source. The page has two
 * examples that both hand an HTML sample to `html`. The first renders the markup as given. The
 * second first reads colors and the code text spec from the current theme, formats them into CSS
 * text and passes that stylesheet along with the markup.
 */
package elnovia.ui.examples

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.graphics.toStringNoAlpha
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.textSpec
import fleet.compose.theme.theme
import elnovia.ui.components.awt.html

fun htmlExample(): Gallery = gallery("HTML", ElnoviaExamples.sourceCodeForFile("HtmlExample.kt")) {

  // The sample mixes a heading, inline formatting tags, both the s and strike strikethrough tags
  // and a link; renderBlock is passed as an empty lambda.
  example("HTML") {
      html(
        """<html>
              <body>
                <h1>Header</h1>
                <p>
                Some text, <code>some code Wi123!=abc</code>, <strong>some strong</strong>,  <b>some bold</b>, <i>some italics</i>, FL-21756
                </p>
                <p>
                <s>s tag</s>
                <p>
                <strike>strike tag</strike>
                <p>
                <a href="some://url">Some link</a>
              </body>
            </html>""".trimIndent(),
        renderBlock = { }
      )
  }

  example("HTML with Style Sheet") {
      // Colors come from the theme when this block runs rather than being fixed in the CSS text.
      val textColor = theme[ThemeKeys.textPrimary].toStringNoAlpha()
      val codeSpec = textSpec(TextStyleKeys.code)

      // Each property copies the code text spec; a null line height and zero letter or word
      // spacing become "normal", otherwise the raw number gets "px", so 0.5.sp spacing is written
      // as "0.5px".
      val codeFontStyles = """
      font-family: ${codeSpec.fontSpec.name};
      font-size: ${codeSpec.fontSpec.size.value.toString()}px;
      font-style: ${if (codeSpec.fontSpec.italic) "italic" else "normal"};
      font-weight: ${codeSpec.fontSpec.weight};
      line-height: ${codeSpec.lineHeight ?: "normal"};
      letter-spacing: ${if (codeSpec.letterSpacing == 0.sp) "normal" else "${codeSpec.letterSpacing.value}px"};
      word-spacing: ${if (codeSpec.wordSpacing == 0.sp) "normal" else "${codeSpec.wordSpacing.value}px"};
    """.trimIndent()

      val linkColor = theme[ThemeKeys.linkTextDefault].toStringNoAlpha()
      val separatorColor = theme[ThemeKeys.separatorDefault].toStringNoAlpha()
      // `.value` drops the unit and keeps the Float, so 20.dp is written as "20.0px" in the CSS.
      val sectionIndent = 20.dp.value
      val tableIndent = 12.dp.value
      val bottomIndent = 16.dp.value
      val hrMargin = 8.dp.value
      val hrLineWidth = 1.dp.value
      // Kept separate so the hr rule can clear all borders first and then add back only this top
      // line.
      val hrStyle = "border-top: ${hrLineWidth}px solid $separatorColor;"

      // The code font styles apply to p as well as pre and code, so paragraph text also uses the
      // code font; inside the hr rule the later border-top overrides the earlier border: none.
      val stylesheet = """
              body {
                color: $textColor;
                overflow-wrap: anywhere;
                white-space: pre-wrap;
              }
              h1,
              h2,
              h3,
              h4,
              h5,
              section {
                margin-left: ${sectionIndent}px;
              }
              pre,
              p,
                  code {
                $codeFontStyles
              }
              pre,
              table {
                margin-top: ${tableIndent}px;
              }
              td p {
                margin-top: 0;
                overflow-wrap: normal;
              }
              a {
                color: $linkColor;
              }
              .definition pre {
                margin: 0;
              }
              .bottom {
                margin-top: ${bottomIndent}px;
              }
              hr {
                border: none;
                margin: none;
                padding: none;
                margin-top: ${hrMargin}px;
                margin-bottom: ${hrMargin}px;
                $hrStyle
              }
              s {
                text-decoration: line-through
              }
              strong {
                font-weight: bold;
              }
            """.trimIndent()
      // Nearly the same markup as the first example, now passed together with the stylesheet
      // through startStyleSheet.
      html(
        """<html>
              <body>
                <h1>Header</h1>
                <p>
                Some text, <code>some code Wi123!=abc</code>, <strong>some strong</strong>,  <b>some bold</b>, <i>some italics</i>
                </p>
                <p>
                <s>s tag</s>
                <p>
                <strike>strike tag</strike>
                <p>
                <a href="some://url">Some link</a>
              </body>
            </html>""".trimIndent(),
        startStyleSheet = stylesheet,
        renderBlock = { }
      )
  }
}
