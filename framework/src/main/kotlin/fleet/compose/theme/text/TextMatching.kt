package fleet.compose.theme.text

/** How a text matches what was typed: how well, and which ranges of it. */
object TextMatching {
  interface Matcher {
    fun matchingDegree(text: String): Int
    fun matchedRanges(text: String): List<Range>
  }

  /** The characters from [start] up to, not including, [end]. */
  data class Range(val start: Int, val end: Int)
}
