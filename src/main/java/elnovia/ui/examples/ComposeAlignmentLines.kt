/*
 * Compose samples that show alignment lines in Rows and Columns: lining up siblings with lambda
 * positions, with text baselines, and with custom horizontal and vertical lines. Each sample that
 * uses custom lines creates them once with remember in the parent. It passes the same line objects
 * to private Layout helpers, which report positions for them in their layout call, and the parent
 * aligns its children on those values with alignBy or paddingFrom. The gallery function bundles a
 * title, this file's source text and the content into one entry.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.unit.Dp
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import kotlin.math.max
import kotlin.math.min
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
 * Inside a Column, each lambda returns a position in the child's own pixels. The Column places
 * every alignBy child so these positions coincide, and the child with the largest value is placed
 * nearest the start.
 */
fun ElnoviaContext.SimpleRelativeToSiblings() {
    Column {
        Box(
            modifier = Modifier
                .size(80.dp, 40.dp)
                .alignBy { size ->
                    println("Line1: ${size.measuredWidth} ${size.measuredHeight}")
                    // At density 1, a height of 40 gives 40 / 3 = 13, so this box is placed 27px
                    // further along than the third box, which returns 40.
                    size.measuredHeight / 3
                }
                .background(Color.Blue)
        )

        Box(
            modifier = Modifier
                .size(80.dp, 40.dp)
                .alignBy { size ->
                    println("Line2: ${size.measuredWidth} ${size.measuredHeight}")
                    // Integer division runs before the multiplication, so 40 / 3 * 2 gives 26, not
                    // 26.67 or 27.
                    size.measuredHeight / 3 * 2
                }
                .background(Color.Magenta)
        )

        Box(
            modifier = Modifier
                .size(80.dp, 40.dp)
                .alignBy { size ->
                    println("Line3: ${size.measuredWidth} ${size.measuredHeight}")
                    size.measuredHeight
                }
                .background(Color.Red)
        )
    }
}

fun composeAlignmentLinesExamples(): Gallery = gallery(
  "Compose Alignment Lines",
  ElnoviaExamples.sourceCodeForFile("ComposeAlignmentLines.kt"),
  composeAlignmentLinesContent,
)

// Copy of this spec with the given font size.
private fun TextSpec.withFontSize(fontSize: TextUnit): TextSpec = copy(fontSpec = fontSpec.copy(size = fontSize))

/**
 * The row lines up the last baseline of each text. The first text has two lines, so the second
 * text's only baseline sits level with its lower line.
 */
fun ElnoviaContext.SimpleTextLastBaselineExample() {
    Row {
        // Padding comes after alignBy, so the baseline the row reads is 10dp lower. Background
        // comes after padding, so the red fill covers only the inner text area.
        UiText(
            "One\nOne",
            textSpec = theme.textSpec(TextStyleKeys.default).withFontSize(20.sp),
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier
                .alignBy(LastBaseline)
                .padding(10.dp)
                .background(Color.Red)
        )

        UiText(
            "Two",
            textSpec = theme.textSpec(TextStyleKeys.default).withFontSize(12.sp),
            modifier = Modifier
                .alignBy(LastBaseline)
                .background(Color.Green)
        )
    }
}

/**
 * Same texts as the last-baseline sample, but the single-line text now lines up with the upper
 * line of the two-line text.
 */
fun ElnoviaContext.SimpleTextFirstBaselineExample() {
    Row {
        UiText(
            "One\nOne",
            textSpec = theme.textSpec(TextStyleKeys.default).withFontSize(20.sp),
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier
                .alignBy(FirstBaseline)
                .padding(10.dp)
                .background(Color.Red)
        )

        UiText(
            "Two",
            textSpec = theme.textSpec(TextStyleKeys.default).withFontSize(12.sp),
            modifier = Modifier
                .alignBy(FirstBaseline)
                .background(Color.Green)
        )
    }
}

/**
 * Row aligns every alignBy child on one shared position even when they name different lines. So
 * the red text's first baseline lines up with the green text's last baseline.
 */
fun ElnoviaContext.MixedTextAlignExample() {
    Row {
        UiText(
            "One\nOne",
            textSpec = theme.textSpec(TextStyleKeys.default).withFontSize(20.sp),
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier
                .alignBy(FirstBaseline)
                .background(Color.Red)
        )

        UiText(
            "Two\nTwo",
            textSpec = theme.textSpec(TextStyleKeys.default).withFontSize(12.sp),
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier
                .alignBy(LastBaseline)
                .background(Color.Green)
        )
    }
}

/**
 * alignByBaseline lets a default-style text and a header1 text share a baseline even though their
 * sizes differ.
 */
fun ElnoviaRowScope.SimpleRelativeToSiblingsRowContent() {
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

internal fun ElnoviaContext.TestPaddingFromAlignmentLine() {
  // The merge function is only used when values of the same line from several children are
  // combined: start keeps the smallest and end the largest.
  val start = remember { HorizontalAlignmentLine(::min) }
  // This merge ignores both inputs, so any merged value of middle is 0.
  val middle = remember { HorizontalAlignmentLine { before, after -> return@HorizontalAlignmentLine 0 } }
  val end = remember { HorizontalAlignmentLine(::max) }
  // Every child reports start = 0, middle = w / 2 and end = w. At density 1 these are 0, 25 and
  // 50.
  Row(
    Modifier.background(Color.LightGray),
    Arrangement.spacedBy(4.dp)
  ) {
    // The alignBy children report values of 50, 25 and 0. The row lines these up, so at density 1
    // the red, green and blue boxes sit at y = 0, 25 and 50.
    TestPaddingFromAlignmentLineExample(
      start = start,
      middle = middle,
      end = end,
      modifier = Modifier.alignBy(end),
      color = Color.Red,
      width = 50.dp,
      height = 50.dp
    )
    TestPaddingFromAlignmentLineExample(
      start = start,
      middle = middle,
      end = end,
      modifier = Modifier.alignBy(middle),
      color = Color.Green,
      width = 50.dp,
      height = 50.dp
    )
    // paddingFrom pads this box so that middle lies at least 125dp below its top and 125dp above
    // its bottom. At density 1 the line is at 25 of 50px, which adds 100px on each side and gives
    // a height of 250px.
    TestPaddingFromAlignmentLineExample(
      start = start,
      middle = middle,
      end = end,
      modifier = Modifier.paddingFrom(middle, 125.dp, 125.dp),
      color = Color.Cyan,
      width = 50.dp,
      height = 50.dp
    )
    TestPaddingFromAlignmentLineExample(
      start = start,
      middle = middle,
      end = end,
      modifier = Modifier.alignBy(start),
      color = Color.Blue,
      width = 50.dp,
      height = 50.dp
    )
  }
}

/**
 * At density 1 the values are 45 for the Box (half of 90), 80 for magenta's end and 0 for red's
 * start. The Column places them at x = 80 − value, which gives 35, 0 and 80.
 */
internal fun ElnoviaContext.SimpleRelativeToSiblingsInColumn(modifier: Modifier = Modifier) {
  val start = remember { VerticalAlignmentLine(::min) }
  val end = remember { VerticalAlignmentLine(::max) }

  Column(modifier) {
    Box(
      Modifier
        .size(90.dp, 45.dp)
        .alignBy { it.measuredWidth / 2 }
        .background(Color.Blue)
    )
    SimpleRelativeToSiblingsInColumnExample(
      start = start,
      end = end,
      modifier = Modifier.alignBy(end),
      color = Color.Magenta,
      width = 80.dp,
      height = 40.dp
    )
    SimpleRelativeToSiblingsInColumnExample(
      start = start,
      end = end,
      modifier = Modifier.alignBy(start),
      color = Color.Red,
      width = 100.dp,
      height = 50.dp
    )
  }
}

/**
 * The layout is the same as the column sample above, but each child is given an offset before
 * alignBy, so the two results can be compared.
 */
internal fun ElnoviaContext.TestAlignmentWithOffset(modifier: Modifier = Modifier) {
  val start = remember { VerticalAlignmentLine(::min) }
  val end = remember { VerticalAlignmentLine(::max) }
  Column(modifier) {
    Box(
      Modifier
        .offset(5.dp, 5.dp)
        .size(90.dp, 45.dp)
        .alignBy { it.measuredWidth / 2 }
        .background(Color.Blue)
    )
    TestAlignmentWithOffsetExample(
      start = start,
      end = end,
      modifier = Modifier.offset(6.dp, 6.dp).alignBy(end),
      color = Color.Magenta,
      width = 80.dp,
      height = 40.dp
    )
    TestAlignmentWithOffsetExample(
      start = start,
      end = end,
      modifier = Modifier.offset(7.dp, 7.dp).alignBy(start),
      color = Color.Red,
      width = 100.dp,
      height = 50.dp
    )
  }
}

/**
 * The content is empty and the placement block does nothing. The node exists only to take up w × h
 * and to pass its line positions to the parent.
 */
private fun ElnoviaContext.TestPaddingFromAlignmentLineExample(
  start: HorizontalAlignmentLine,
  middle: HorizontalAlignmentLine,
  end: HorizontalAlignmentLine,
  modifier: Modifier = Modifier,
  color: Color,
  width: Dp,
  height: Dp
) {
    Layout(
      {},
      modifier.background(color)
    ) { _, constraints ->
      val w = max(width.roundToPx(), constraints.minWidth)
      val h = max(height.roundToPx(), constraints.minHeight)
      layout(w, h,
        mapOf(
          start to 0,
          middle to w / 2,
          end to w
        ),
        placementBlock = {})
    }
}


/**
 * The vertical lines are reported as x positions: start at the left edge and end at the right edge
 * of the measured width.
 */
private fun ElnoviaContext.SimpleRelativeToSiblingsInColumnExample(
  start: VerticalAlignmentLine,
  end: VerticalAlignmentLine,
  modifier: Modifier = Modifier,
  color: Color,
  width: Dp,
  height: Dp,
) {
  Layout(
    { },
    modifier.background(color),
  ) { _, constraints ->
    val w = max(width.roundToPx(), constraints.minWidth)
    val h = max(height.roundToPx(), constraints.minHeight)
    layout(
      w,
      h,
      mapOf(
        start to 0,
        end to w,
      ),
      placementBlock = {},
    )
  }
}

/**
 * This helper measures and reports lines exactly like SimpleRelativeToSiblingsInColumnExample. The
 * only difference between the two samples is the offsets their callers pass in.
 */
private fun ElnoviaContext.TestAlignmentWithOffsetExample(
  start: VerticalAlignmentLine,
  end: VerticalAlignmentLine,
  modifier: Modifier = Modifier,
  color: Color,
  width: Dp,
  height: Dp,
) {
    Layout(
      {  },
      modifier.background(color)
    ) { _, constraints ->
      val w = max(width.roundToPx(), constraints.minWidth)
      val h = max(height.roundToPx(), constraints.minHeight)
      layout(w, h,
        mapOf(
          start to 0,
          end to w
        ),
        placementBlock = {})
    }

}
