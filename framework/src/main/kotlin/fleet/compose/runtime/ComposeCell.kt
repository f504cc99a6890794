package fleet.compose.runtime

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.rememberAt

/** A cell derived from the states it reads: computed when read after one of them changed, not before. */
class ComposeCell<T> internal constructor(private val state: State<T>) : State<T> by state

fun <T> ElnoviaContext.rememberCell(calculation: () -> T): ComposeCell<T> =
  rememberAt(calculation, emptyArray()) { ComposeCell(derivedStateOf(calculation)) }

/** Runs [content] in a recomposition scope of its own, so that only it runs again when [cell] changes. */
fun <T> ElnoviaContext.CellConsumer(cell: ComposeCell<T>, content: ElnoviaContext.(State<T>) -> Unit) =
  emit { runPlain { content(cell) } }

fun <A, B> ElnoviaContext.CellConsumer(
  cell1: ComposeCell<A>,
  cell2: ComposeCell<B>,
  content: ElnoviaContext.(State<A>, State<B>) -> Unit,
) = emit { runPlain { content(cell1, cell2) } }
