package fleet.util

import java.util.concurrent.atomic.AtomicLong

private val lastLongValue = AtomicLong()

/** A number no earlier call gave, as an id. */
fun nextLongValue(): Long = lastLongValue.incrementAndGet()
