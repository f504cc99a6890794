package elnovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import elnovia.impl.ElnoviaState

/**
 * The bridge from plain (plugin-less) code to Compose: every context acts on the composer of the
 * composition that is running on this thread, so a context captured by an outer lambda still acts
 * at the current place in the composition.
 */
interface ElnoviaContext {
  val composer: Composer get() = elnoviaState!!.composer

  /** The state of the running composition; null outside a composition. */
  val elnoviaState: ElnoviaState? get() = ElnoviaState.current()

  /** The value of [local] at this place in the composition (what `local.current` gives). */
  @OptIn(InternalComposeApi::class)
  fun <T> getCurrent(local: CompositionLocal<T>): T = composer.consume(local)
}

/** The receiver of item factories; it carries nothing. */
interface ClosureContext : ElnoviaContext
