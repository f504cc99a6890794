package fleet.compose.theme.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer

/**
 * Where a text that does not fit is cut: at its start, its middle or its end; or around the span
 * annotated "ALWAYS_VISIBLE", which stays whole and centred.
 */
enum class Trim { Start, Middle, End, CenterVisibleRegion }

private const val ELLIPSIS = "…"

/** [text] with [kept] of its characters kept as [trim] says, the cut ones replaced by [ellipsis]. */
internal fun trimmed(text: AnnotatedString, trim: Trim, kept: Int, ellipsis: String = ELLIPSIS): AnnotatedString = buildAnnotatedString {
  val length = text.length
  fun part(from: Int, to: Int) = append(text.subSequence(from.coerceIn(0, length), to.coerceIn(0, length)))
  when (trim) {
    Trim.End -> { part(0, kept); append(ellipsis) }
    Trim.Start -> { append(ellipsis); part(length - kept, length) }
    Trim.Middle -> { part(0, kept - kept / 2); append(ellipsis); part(length - kept / 2, length) }
    Trim.CenterVisibleRegion -> {
      val region = text.getStringAnnotations("ALWAYS_VISIBLE", 0, length).firstOrNull()
      val regionStart = region?.start ?: (length / 2)
      val regionEnd = region?.end ?: (length / 2)
      val around = (kept - (regionEnd - regionStart)).coerceAtLeast(0)
      var from = regionStart - around / 2
      var to = regionEnd + (around - around / 2)
      if (from < 0) { to -= from; from = 0 }
      if (to > length) { from -= to - length; to = length }
      from = from.coerceAtLeast(0)
      if (from > 0) append(ellipsis)
      part(from, to)
      if (to < length) append(ellipsis)
    }
  }
}

/** The longest trimmed form of [text] that fits [maxWidth]; the text itself when it fits. */
internal fun fitting(text: AnnotatedString, trim: Trim, style: TextStyle, measurer: TextMeasurer, maxWidth: Int, ellipsis: String = ELLIPSIS): AnnotatedString {
  fun fits(candidate: AnnotatedString) = measurer.measure(candidate, style, maxLines = 1, softWrap = false).size.width <= maxWidth
  if (fits(text)) return text
  var low = 0
  var high = text.length - 1
  while (low < high) {
    val mid = (low + high + 1) / 2
    if (fits(trimmed(text, trim, mid, ellipsis))) low = mid else high = mid - 1
  }
  return trimmed(text, trim, low, ellipsis)
}

@Composable
internal fun TrimmedTextOf(text: AnnotatedString, style: TextStyle, modifier: Modifier, trim: Trim, ellipsis: String = ELLIPSIS) {
  val measurer = rememberTextMeasurer()
  BoxWithConstraints(modifier) {
    val shown = remember(text, style, trim, ellipsis, constraints.maxWidth) { fitting(text, trim, style, measurer, constraints.maxWidth, ellipsis) }
    BasicText(shown, style = style, softWrap = false, maxLines = 1)
  }
}
