package fleet.util

import fleet.multiplatform.shims.AtomicRef

/** Adds one to the number held and gives the number held before. */
fun AtomicRef<Int>.getAndIncrement(): Int = synchronized(this) { get().also { set(it + 1) } }
