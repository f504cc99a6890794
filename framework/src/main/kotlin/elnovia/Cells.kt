package elnovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import kotlin.reflect.KProperty

/** A value that can be read; a read inside a body makes the body run again when the value changes. */
interface Cell<T> {
  fun read(): T
}

/** Reads [this] without subscribing the caller to later changes. */
fun <T> Cell<T>.readNonReactive(): T = Snapshot.withoutReadObservation { read() }

/** A cell that can be written, backed by snapshot state. */
class StateCell<T>(initial: T) : Cell<T> {
  private val state = mutableStateOf(initial)

  override fun read(): T = state.value

  /** Reads without subscribing the caller to later changes. */
  fun readNonReactive(): T = Snapshot.withoutReadObservation { state.value }

  fun write(value: T) {
    state.value = value
  }

  fun update(f: (T) -> T) = write(f(readNonReactive()))

  var value: T
    get() = read()
    set(value) = write(value)

  operator fun getValue(thisRef: Any?, property: KProperty<*>): T = read()
  operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value)
}

/**
 * Keeps a value in the composition, in a group keyed by the call site ([groupKey]'s class), so
 * that calls under `if` or in loops do not take each other's slots. [keys] that change drop the
 * value and compute it again.
 */
internal fun <T> ElnoviaContext.rememberAt(groupKey: Any, keys: Array<out Any?>, calculation: () -> T): T {
  val c = composer
  c.startMovableGroup(groupKey.javaClass.name.hashCode(), null)
  var invalid = false
  for (key in keys) invalid = c.changed(key) or invalid
  val stored = c.rememberedValue()
  @Suppress("UNCHECKED_CAST")
  val value = if (invalid || stored === Composer.Empty) {
    val state = elnoviaState!!
    val wasProtected = state.scopesProtected
    state.scopesProtected = true
    try {
      calculation()
    } finally {
      state.scopesProtected = wasProtected
    }.also { c.updateRememberedValue(it) }
  } else stored as T
  c.endMovableGroup()
  return value
}

fun <T> ElnoviaContext.remember(vararg keys: Any?, calculation: () -> T): T =
  rememberAt(calculation, keys, calculation)

/** A state cell kept in the composition, starting from [init]. */
fun <T> ElnoviaContext.state(init: () -> T): StateCell<T> = rememberAt(init, emptyArray()) { StateCell(init()) }

/** A state cell kept in the composition; it starts again from [init] when [key] changes. */
fun <T> ElnoviaContext.state(key: Any?, init: () -> T): StateCell<T> = rememberAt(init, arrayOf(key)) { StateCell(init()) }

/** A value derived from the cells it reads, computed again only when they change. */
fun <T> ElnoviaContext.memo(compute: () -> T): T = rememberAt(compute, emptyArray()) { derivedStateOf(compute) }.value

/** Runs [body] in a group of its own, keyed by [key], that keeps its slots when it moves. */
fun ElnoviaContext.scope(key: Any?, body: ElnoviaContext.() -> Unit) {
  val c = composer
  c.startMovableGroup(body.javaClass.name.hashCode(), key)
  body()
  c.endMovableGroup()
}

/** Runs [effect] after every composition that runs this call. */
fun ElnoviaContext.sideEffect(effect: () -> Unit) = elnoviaState!!.recordSideEffect(effect)
