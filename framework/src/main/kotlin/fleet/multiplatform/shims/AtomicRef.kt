package fleet.multiplatform.shims

import java.util.concurrent.atomic.AtomicReference

/** A reference that threads read and write as one value. */
open class AtomicRef<T>(initial: T) {
  private val reference = AtomicReference(initial)

  fun get(): T = reference.get()

  open fun set(value: T) = reference.set(value)
}
