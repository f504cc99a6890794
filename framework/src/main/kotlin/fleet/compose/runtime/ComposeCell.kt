package fleet.compose.runtime

import androidx.compose.runtime.State
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.rememberAt

/**
 * A cell derived from the states it reads: computed where it is created, and again, outside any
 * composition, as soon as one of those states changes; its readers see the new value then. What
 * the calculation writes (a count of its runs, say) reaches its readers as any write does.
 */
class ComposeCell<T> internal constructor(private val calculation: () -> T) : State<T>, RememberObserver {
  private val observer = SnapshotStateObserver { it() }
  // One callback for every run: the observer keeps the reads of each callback apart.
  private val recompute: (ComposeCell<T>) -> Unit = { result.value = compute() }
  private val result = mutableStateOf(Snapshot.withoutReadObservation { compute() })

  override val value: T get() = result.value

  private fun compute(): T {
    var value: Any? = null
    observer.observeReads(this, recompute) { value = calculation() }
    @Suppress("UNCHECKED_CAST")
    return value as T
  }

  override fun onRemembered() = observer.start()

  override fun onForgotten() {
    observer.stop()
    observer.clear()
  }

  override fun onAbandoned() = onForgotten()
}

fun <T> ElnoviaContext.rememberCell(calculation: () -> T): ComposeCell<T> =
  rememberAt(calculation, emptyArray()) { ComposeCell(calculation) }

/** Runs [content] in a recomposition scope of its own, so that only it runs again when [cell] changes. */
fun <T> ElnoviaContext.CellConsumer(cell: ComposeCell<T>, content: ElnoviaContext.(State<T>) -> Unit) =
  emit { runPlain { content(cell) } }

fun <A, B> ElnoviaContext.CellConsumer(
  cell1: ComposeCell<A>,
  cell2: ComposeCell<B>,
  content: ElnoviaContext.(State<A>, State<B>) -> Unit,
) = emit { runPlain { content(cell1, cell2) } }
