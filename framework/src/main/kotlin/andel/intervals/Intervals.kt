package andel.intervals

/** Data tagged on the text from offset [from] until [to]; [greedyLeft] and [greedyRight] tell whether text typed at an edge joins it. */
data class Interval<K, T>(val id: K, val from: Long, val to: Long, val greedyLeft: Boolean, val greedyRight: Boolean, val data: T)

/** Intervals over a text, in the order of their starts. */
class Intervals<K, T> private constructor(val intervals: List<Interval<K, T>>) {
  /** Makes interval collections that leave out intervals of no length. */
  object DroppingCollapsed {
    fun <K, T> fromIntervals(intervals: List<Interval<K, T>>): Intervals<K, T> =
      Intervals(intervals.filter { it.to > it.from }.sortedBy { it.from })
  }

  companion object {
    fun <K, T> empty(): Intervals<K, T> = Intervals(emptyList())

    fun droppingCollapsed(): DroppingCollapsed = DroppingCollapsed
  }
}
