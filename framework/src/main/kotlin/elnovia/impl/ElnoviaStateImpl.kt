@file:JvmName("ElnoviaStateImpl")

package elnovia.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import elnovia.ElnoviaContext

/**
 * The runtime state of the composition running on this thread: its composer, and whether scope
 * changes are blocked (set while a remembered value is computed or notified).
 */
class ElnoviaState internal constructor() {
  internal var currentComposer: Composer? = null
  val composer: Composer get() = currentComposer ?: error("no composition is running")

  /** While true, entering or leaving a scope is an error: a remembered value is being computed. */
  var scopesProtected: Boolean = false

  /** Runs [effect] once the running composition has been applied. */
  @OptIn(InternalComposeApi::class)
  fun recordSideEffect(effect: () -> Unit) = composer.recordSideEffect(effect)

  internal fun checkScopesOpen() = check(!scopesProtected) { "scope changes are blocked here" }

  companion object {
    private val state = ThreadLocal.withInitial { ElnoviaState() }
    internal fun current(): ElnoviaState? = state.get().takeIf { it.currentComposer != null }

    /** Runs plain code with [composer] as the one every context acts on. */
    internal inline fun <R> running(composer: Composer, block: () -> R): R {
      val s = state.get()
      val previous = s.currentComposer
      s.currentComposer = composer
      try {
        return block()
      } finally {
        s.currentComposer = previous
      }
    }
  }
}

/** A context that carries nothing but the running composition. */
object RootContext : ElnoviaContext

/** Calls plain code from a composable: contexts inside act on this composition. */
@Composable
fun <R> runPlain(block: () -> R): R = ElnoviaState.running(currentComposer, block)

/** Calls a composable from plain code, at the current place in the composition. */
@Suppress("UNCHECKED_CAST")
fun ElnoviaContext.emit(content: @Composable () -> Unit) {
  (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Calls a composable that gives a value from plain code, inside a group of its own. */
@Suppress("UNCHECKED_CAST")
fun <T> ElnoviaContext.emitValue(content: @Composable () -> T): T {
  val c = composer
  c.startMovableGroup(content.javaClass.name.hashCode(), null)
  val result = (content as (Composer, Int) -> T)(c, 0)
  c.endMovableGroup()
  return result
}
