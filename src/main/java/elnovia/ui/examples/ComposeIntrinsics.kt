/*
 * Builds a gallery page that shows one two-column layout twice, once with BasicText and once with
 * UiText, so the two text components can be compared side by side. Each layout sizes its row to
 * the children's minimum intrinsic height, which lets a thin divider stretch exactly as tall as
 * the taller text.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ElnoviaContext

/**
 * The page is given the result of sourceCodeForFile for this file's name.
 */
fun composeIntrinsicsExamples(): Gallery = gallery(
    "Compose Intrinsics",
    ElnoviaExamples.sourceCodeForFile("ComposeIntrinsics.kt")
) {
  example("Compose Two Texts") {
    // heightIn caps the column at 500.dp.
    Column(Modifier.heightIn(max = 500.dp)) {
      Row {
        TwoTexts(text1 = "Hi", text2 = "there")
      }
    }
  }

  example("Compose Two UI Texts") {
    Column(Modifier.heightIn(max = 500.dp)) {
      Row {
        TwoUITexts(text1 = "Hi", text2 = "there")
      }
    }
  }
}

@Composable
fun ElnoviaContext.TwoTexts(
    modifier: Modifier = Modifier,
    text1: String,
    text2: String,
) {
  // IntrinsicSize.Min sets the row's height to the tallest child's minimum intrinsic height, so
  // the divider's fillMaxHeight matches the text rather than the incoming maximum of up to 500.dp.
  Row(modifier.height(IntrinsicSize.Min)) {
    BasicText(
        text = text1,
        modifier = Modifier.weight(1f).padding(start = 4.dp).wrapContentWidth(Alignment.Start),
    )

    Spacer(Modifier.fillMaxHeight().width(1.dp).background(Color.Black))

    BasicText(
        text = text2,
        modifier = Modifier.weight(1f).padding(end = 4.dp).wrapContentWidth(Alignment.End),
    )
  }

}

@Composable
fun ElnoviaContext.TwoUITexts(
  modifier: Modifier = Modifier,
  text1: String,
  text2: String,
) {
  // The layout is the same as in TwoTexts, but UiText's intrinsic height now decides the row
  // height and the divider length.
  Row(modifier.height(IntrinsicSize.Min)) {
    UiText(
      text = text1,
      modifier = Modifier.weight(1f).padding(start = 4.dp).wrapContentWidth(Alignment.Start),
    )

    Spacer(Modifier.fillMaxHeight().width(1.dp).background(Color.Black))

    UiText(
      text = text2,
      modifier = Modifier.weight(1f).padding(end = 4.dp).wrapContentWidth(Alignment.End),
    )
  }
}
