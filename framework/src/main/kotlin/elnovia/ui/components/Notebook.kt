package elnovia.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.Snapshot
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.scope

/** A cell of a notebook: its [id] and its [state]. */
data class NotebookCellState<K, S>(val id: K, val state: S)

/**
 * A list of [cells] under a [header], which places the list where it calls `cellList()`: before
 * each cell and after the last, [itemContent] is given the index a cell put there would take; each
 * cell shows its [itemTitle], drawn again only when the cell changes.
 */
fun <K, S> ElnoviaContext.notebook(
  cells: List<NotebookCellState<K, S>>,
  itemContent: ElnoviaContext.(Int) -> Unit,
  header: ElnoviaContext.(() -> Unit) -> Unit,
  itemTitle: ElnoviaContext.(K, S) -> Unit,
) = emit { NotebookOf(cells, itemContent, header, itemTitle) }

@Composable
private fun <K, S> NotebookOf(
  cells: List<NotebookCellState<K, S>>,
  itemContent: ElnoviaContext.(Int) -> Unit,
  header: ElnoviaContext.(() -> Unit) -> Unit,
  itemTitle: ElnoviaContext.(K, S) -> Unit,
) {
  val title = rememberUpdatedState(itemTitle)
  Column {
    runPlain {
      RootContext.header {
        cells.forEachIndexed { index, cell ->
          RootContext.itemContent(index)
          // Keyed by id around the whole call, so that a cell keeps its place in the composition when cells before it come or go.
          RootContext.scope(cell.id) { emit { NotebookCellOf(cell, title) } }
        }
        RootContext.itemContent(cells.size)
      }
    }
  }
}

// Skipped while the cell is the same one: only a changed cell draws its title again, not a new title function.
@Composable
private fun <K, S> NotebookCellOf(cell: NotebookCellState<K, S>, title: State<ElnoviaContext.(K, S) -> Unit>) {
  val draw = Snapshot.withoutReadObservation { title.value }
  runPlain { RootContext.draw(cell.id, cell.state) }
}
