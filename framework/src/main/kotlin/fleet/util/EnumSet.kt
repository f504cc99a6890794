/*
 * Holds a set of enum values as a 64-bit mask indexed by ordinal, keeping the enum's entries for
 * iteration. The companion and top-level builders fill both from the reified enum type.
 */
package fleet.util

/** A set of enum values held as one bit per value, by ordinal, over [entries]. */
class EnumSet<E : Enum<E>>(val bits: ULong, private val entries: List<E>) : AbstractSet<E>() {
  override val size: Int get() = bits.countOneBits()

  /**
   * For ordinal 3, the mask tested is 1 shl 3, which is 8.
   */
  override fun contains(element: E): Boolean = bits and (1UL shl element.ordinal) != 0UL

  /**
   * Yields values in declaration order, because it filters the entries list rather than walking
   * the bits.
   */
  override fun iterator(): Iterator<E> = entries.filter { it in this }.iterator()

  companion object {
    inline fun <reified E : Enum<E>> noneOf(): EnumSet<E> = EnumSet(0UL, enumValues<E>().asList())

    inline fun <reified E : Enum<E>> allOf(): EnumSet<E> = copyOf(enumValues<E>().asList())

    // Example: values with ordinals 0 and 2 fold to 0b101, so size is 2.
    inline fun <reified E : Enum<E>> copyOf(values: Collection<E>): EnumSet<E> =
      EnumSet(values.fold(0UL) { bits, e -> bits or (1UL shl e.ordinal) }, enumValues<E>().asList())
  }
}

inline fun <reified E : Enum<E>> enumSetOfAll(): EnumSet<E> = EnumSet.allOf()

inline fun <reified E : Enum<E>> enumSetOf(vararg values: E): EnumSet<E> = EnumSet.copyOf(values.asList())
