/*
 * Builds a gallery of text-rendering examples. Each example is registered through example(...)
 * inside the gallery builder, which also receives this file's own source text. Most examples place
 * variants next to each other that differ in one setting: font weight, optical size, font size,
 * line height or baseline shift. Several examples pair the themed wrappers (UiText,
 * buildThemedAnnotatedString, TextSpec) with plain Compose BasicText, AnnotatedString and
 * TextStyle using matching settings. Examples share no state; the last one keeps its baseline
 * shift in a text input model and derives its text spec from that model's content.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import fleet.compose.foundation.text.FontSpec
import fleet.compose.foundation.text.LocalFontRasterizationSettings
import fleet.compose.foundation.text.LocalFontResources
import fleet.compose.foundation.text.NoriaTextDecoration
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.buildStringWithMatcher
import fleet.compose.theme.components.buildThemedAnnotatedString
import fleet.compose.theme.components.composeStyle
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.graphics.applyAlpha
import fleet.compose.theme.graphics.css
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.keys.textAttrs
import fleet.compose.theme.text.TextMatching
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.theme
import elnovia.model.components.editor.editorScheme
import elnovia.ui.components.TextInput
import elnovia.ui.components.innerTextInputStyle
import elnovia.ui.components.textInputModel

/**
 * The gallery is given the source read by ElnoviaExamples.sourceCodeForFile for this file's own
 * name, so the name string must match the file name.
 */
@Suppress("unused")
fun textBugsExamples() = gallery("TextBugs", ElnoviaExamples.sourceCodeForFile("TextBugs.kt")) {
  // 50..1000 step 50 produces 20 rows (50, 100, …, 1000). Only the weight changes between rows;
  // each label prints its weight so the rows can be told apart.
  example("Different Font Weights") {
    Column {
      for (fontWeight in 50..1000 step 50) {
        UiText(
          text = "Hello $fontWeight",
          color = Color.Black,
          backgroundColor = Color.White,
          textSpec = TextSpec(
            fontSpec = FontSpec(
              name = "Inter",
              size = 14.sp,
              weight = fontWeight,
            )
          )
        )
      }
    }
  }

  example("Different Font Sizes") {
    val theme = this.theme
    // Only the decoration of these deprecated-scheme attributes is used below, recolored to the
    // text color; if it is null, the safe call passes null on.
    val textAttrs = theme.textAttrs(editorScheme.deprecated)
    val textColor = Color.Black
    val code = TextStyleKeys.code
    val matchColor = this.theme[ThemeKeys.completionMatchText]
    val matchBackground = this.theme[ThemeKeys.completionMatchBackground]
    // This stub reports degree 1 for any text and always returns one range built from 0 and 3. For
    // "cancel", the match color and background therefore fall on the start of the word whatever
    // the input is.
    val matcher = object : TextMatching.Matcher {
      override fun matchingDegree(text: String): Int = 1
      override fun matchedRanges(text: String): List<TextMatching.Range> =
        listOf(TextMatching.Range(0, 3))
    }
    // The code text style key is passed twice: once to the matcher builder for its spans and once
    // as the UiText style.
    UiText(
      buildStringWithMatcher(
        text = "cancel",
        matching = matcher,
        textStyleKey = code,
        textColor = textColor,
        matchColor = matchColor,
        matchBackground = matchBackground,
        textDecoration = textAttrs.decoration?.copy(color = textColor)
      ),
      style = TextStyleKeys.code
    )
  }

  // A strike-through decoration covers all of "Hello World", then green is applied from offset 0
  // to 3 over it. This shows how the themed builder combines overlapping styles.
  example("Merge Styles") {
    UiText(
      buildThemedAnnotatedString {
        text(
          s = "Hello World",
          decoration = NoriaTextDecoration(
            position = NoriaTextDecoration.Position.THROUGH,
          ),
        )
        style(
          0,
          3,
          color = Color.Green
        )
      },
      style = TextStyleKeys.default
    )
  }

  // Plain Compose counterpart of the previous example. Black plus LineThrough spans the whole
  // string, then addStyle layers green over 0..3. The base TextStyle comes from composeStyle,
  // which is fed the theme and the current font resources and rasterization settings.
  example("Merge Styles in Compose") {
    BasicText(
      buildAnnotatedString {
        withStyle(SpanStyle(color = Color.Black, textDecoration = TextDecoration.LineThrough)) {
          append("Hello World")
        }
        addStyle(SpanStyle(color = Color.Green), 0, 3)
      },
      style = composeStyle(
        textStyleKey = TextStyleKeys.default,
        theme = theme,
        fontResources = getCurrent(LocalFontResources),
        fontRasterizationSettings = getCurrent(LocalFontRasterizationSettings)
      )
    )
  }

  // 14..32 step 2 gives 10 rows. Size 13sp and weight 480 stay fixed and only the "opsz" axis
  // varies. The Int is converted because FontVariation.Setting takes a Float value.
  example("Different Font Optical Sizes") {
    Column {
      for (optSize in 14..32 step 2) {
        UiText(
          text = "Some reasonably long line of text. Optical Size: $optSize",
          color = Color.Black,
          backgroundColor = Color.White,
          textSpec = TextSpec(
            fontSpec = FontSpec(
              name = "Inter",
              size = 13.sp,
              weight = 480,
              fontVariation = FontVariation.Settings(FontVariation.Setting("opsz", optSize.toFloat()))
            )
          )
        )
      }
    }
  }

  // All three variants use a line height factor of 1.4. The first is a plain string. The second is
  // an annotated span at 10sp inside an outer TextSpec that is also 10sp. The third keeps the span
  // at 10sp but sets the outer size to 13sp, so the outer size is the only difference between the
  // last two.
  example("UiText AnnotatedString Doesn't Override LineHeight") {
    Row {
      // Each run block scopes its own size and lineheightAdjustment locals, so the variants can
      // reuse the same names.
      run {
        val size = 10.sp
        val lineheightAdjustment = 1.4f
        UiText(
          "Base",
          color = Color.White,
          backgroundColor = Color.css("2D2D2D"),
          textSpec = TextSpec(
            fontSpec = FontSpec(
              name = "Inter",
              size = size,
              weight = 400,
            ),
            lineHeight = lineheightAdjustment,
          ),
        )
      }
      run {
        val size = 10.sp
        val lineheightAdjustment = 1.4f
        UiText(
          buildThemedAnnotatedString {
            text(
              "Working",
              color = Color.White,
              colorBackground = Color.css("2D2D2D"),
              textSpec = TextSpec(
                fontSpec = FontSpec(
                  name = "Inter",
                  size = size,
                  weight = 400,
                ),
                lineHeight = lineheightAdjustment,
              ),
            )
          },
          textSpec = TextSpec(
            fontSpec = FontSpec(
              name = "Inter",
              size = size,
              weight = 400,
            ),
          ),
        )
      }
      run {
        val size = 13.sp
        val lineheightAdjustment = 1.4f
        UiText(
          buildThemedAnnotatedString {
            text(
              "Not working",
              color = Color.White,
              colorBackground = Color.css("2D2D2D"),
              textSpec = TextSpec(
                fontSpec = FontSpec(
                  name = "Inter",
                  size = 10.sp,
                  weight = 400,
                ),
                lineHeight = lineheightAdjustment,
              ),
            )
          },
          textSpec = TextSpec(
            fontSpec = FontSpec(
              name = "Inter",
              size = size,
              weight = 400,
            ),
          ),
        )
      }
    }
  }

  // Same comparison with Compose types and an em line height. 1.4em works out to 14sp against a
  // 10sp font and 7sp against 5sp. The second and third variants differ only in the outer
  // TextStyle fontSize (10sp against 5sp); neither sets a lineHeight there.
  example("BasicText AnnotatedString Not Always Overrides LineHeight") {
    Row {
      run {
        // Center alignment with Trim.None spreads the extra line space above and below the text
        // and keeps it on the first and last lines. The same style is built in every variant, so
        // it does not cause differences between them.
        val lineHeightStyle = LineHeightStyle(
          alignment = LineHeightStyle.Alignment.Center,
          trim = LineHeightStyle.Trim.None
        )
        BasicText(
          "Base",
          style = TextStyle(
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = getCurrent(LocalFontResources).fontFamilyForName("Inter"),
            background = Color.css("2D2D2D"),
            lineHeight = 1.4f.em,
            lineHeightStyle = lineHeightStyle,
          )
        )
      }
      run {
        val lineHeightStyle = LineHeightStyle(
          alignment = LineHeightStyle.Alignment.Center,
          trim = LineHeightStyle.Trim.None
        )
        BasicText(
          AnnotatedString.Builder().apply {
            // The SpanStyle wraps the ParagraphStyle, so the appended text carries both the
            // character styling and the paragraph line height over the same range.
            withStyle(
              SpanStyle(
                color = Color.White,
                fontSize = 10.sp,
                fontFamily = getCurrent(LocalFontResources).fontFamilyForName("Inter"),
                background = Color.css("2D2D2D"),
              )
            ) {
              withStyle(
                ParagraphStyle(
                  lineHeight = 1.4f.em,
                  lineHeightStyle = lineHeightStyle,
                )
              ) {
                append("Working")
              }
            }
          }.toAnnotatedString(),
          style = TextStyle(
            color = Color.White,
            fontSize = 10.sp,
            fontFamily = getCurrent(LocalFontResources).fontFamilyForName("Inter"),
            background = Color.css("2D2D2D"),
            lineHeightStyle = lineHeightStyle,
          ),
        )
      }

      run {
        val lineHeightStyle = LineHeightStyle(
          alignment = LineHeightStyle.Alignment.Center,
          trim = LineHeightStyle.Trim.None
        )
        BasicText(
          AnnotatedString.Builder().apply {
            withStyle(
              SpanStyle(
                color = Color.White,
                fontSize = 10.sp,
                fontFamily = getCurrent(LocalFontResources).fontFamilyForName("Inter"),
                background = Color.css("2D2D2D"),
              )
            ) {
              withStyle(
                ParagraphStyle(
                  lineHeight = 1.4f.em,
                  lineHeightStyle = lineHeightStyle,
                )
              ) {
                append("Not Working")
              }
            }
          }.toAnnotatedString(),
          style = TextStyle(
            color = Color.White,
            fontSize = 5.sp,
            fontFamily = getCurrent(LocalFontResources).fontFamilyForName("Inter"),
            background = Color.css("2D2D2D"),
            lineHeightStyle = lineHeightStyle,
          ),
        )
      }
    }
  }

  // The left text sets 200sp through a ParagraphStyle while its TextStyle says 20sp. The right
  // text sets 200sp directly in its TextStyle. The cyan backgrounds show each laid-out height, and
  // vertical centering in the Row lines them up for comparison.
  example("BasicText AnnotatedString Overrides LineHeight") {
    Row(
      verticalAlignment = Alignment.CenterVertically
    ) {
      run {
        val lineHeight = 200.sp
        val lineHeightStyle = LineHeightStyle(
          alignment = LineHeightStyle.Alignment.Center,
          trim = LineHeightStyle.Trim.None
        )
        BasicText(
          AnnotatedString.Builder().apply {
            withStyle(
              ParagraphStyle(
                lineHeight = lineHeight,
                lineHeightStyle = lineHeightStyle,
              )
            ) {
              // The label interpolates the TextUnit, so it prints lineHeight's toString form.
              append("BasicText LineHeight should be $lineHeight")
            }
          }.toAnnotatedString(),
          style = TextStyle(
            lineHeight = 20.sp,
            lineHeightStyle = lineHeightStyle,
          ),
          modifier = Modifier.background(Color.Cyan),
        )
        // Keeps a 20dp gap so the two cyan boxes stay visually separate.
        Spacer(modifier = Modifier.width(20.dp))
        BasicText(
          "BasicText LineHeight should be $lineHeight",
          style = TextStyle(
            lineHeight = lineHeight,
            lineHeightStyle = lineHeightStyle,
          ),
          modifier = Modifier.background(Color.Cyan),
        )
      }
    }
  }

  example("Header 2, Does Not Respond To Baseline Shift") {
    Row {
      // 19sp × 1.2631578 ≈ 24sp, so this header spec asks for about a 24sp line.
      val textSpec = TextSpec(
        fontSpec = FontSpec(
          name = "Inter",
          size = 19.sp,
          weight = 400,
        ),
        lineHeight = 1.2631578f
      )
      // The input field is seeded with the spec's current multiplier as a string. From then on,
      // baselineShift is recomputed from the model's content each time this block runs; for
      // example, "0.5" gives BaselineShift(0.5f).
      val baselineShiftModel = textInputModel(textSpec.baselineShift.multiplier.toString())
      // Unparseable input falls back to no shift
      val baselineShift = when (val num = baselineShiftModel.state.read().content.toFloatOrNull()) {
        null -> BaselineShift.None
        else -> BaselineShift(num)
      }

      // copy keeps the font and line height and replaces only baselineShift. Both texts below use
      // this spec, so they differ only in annotated versus plain input and the trailing space in
      // "H2 ".
      val textSpecWithBaseline = textSpec.copy(baselineShift = baselineShift)
      UiText(
        buildThemedAnnotatedString {
          text(
            s = "H2 ",
            textSpec = textSpecWithBaseline,
            colorBackground = Color.LightGray.applyAlpha(0.3f),
          )
        },
        textSpec = textSpecWithBaseline,
      )

      // Plain-string counterpart with the same spec and translucent background, for direct
      // comparison with the annotated version.
      UiText(
        "H2",
        textSpec = textSpecWithBaseline,
        backgroundColor = Color.LightGray.applyAlpha(0.3f),
      )

      // Spacing between the samples and the control label.
      Spacer(modifier = Modifier.width(8.dp))
      UiText("Baseline Shift:")
      Spacer(modifier = Modifier.width(4.dp))
      // Bound to the same model that baselineShift is parsed from, so editing this field is the
      // only way the shift changes.
      TextInput(
        model = baselineShiftModel,
        style = innerTextInputStyle()
      )
    }
  }
}
