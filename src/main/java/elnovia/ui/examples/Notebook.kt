/*
 * Builds a gallery page with two notebook examples that differ in where each cell's text lives. In
 * "Raw State" the text sits inside one list state, so adding or changing any cell replaces the
 * whole list. In "State Cell" each cell holds its own state cell, created by newStateCell inside a
 * scope keyed by the cell id. Add clicks there only queue indices, which the next composition of
 * the notebook column turns into cells. Both examples clear a log in the notebook header and
 * append a line per rendered title, shown in a side column.
 */
package elnovia.ui.examples

import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.noriaCollectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.HorizontalSeparator
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.multiplatform.shims.AtomicRef
import fleet.util.getAndIncrement
import kotlinx.collections.immutable.persistentListOf
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.enterScope
import elnovia.impl.exitScope
import elnovia.state
import elnovia.ui.components.NotebookCellState
import elnovia.ui.components.notebook
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.withModifier
import kotlin.random.Random

fun notebookExample(): Gallery = gallery(
  "Notebook",
  ElnoviaExamples.sourceCodeForFile("Notebook.kt"),
) {

  example("Raw State") {
    // Eleven cells, since 0..10 is inclusive, with ids taken from the shared counter.
    val cells = state { (0..10).map { newCell() } }
    val updates = state { persistentListOf<String>() }
    Row {

      withModifier(Modifier.weight(2f)) { // Notebook is double the width
        notebook(
          cells = cells.read(),
          itemContent = { idx ->
            val interactionSource = remember { MutableInteractionSource() }
            val isHovered by interactionSource.noriaCollectIsHoveredAsState(this)
            Box(
              Modifier
                .fillMaxWidth()
                .hoverable(interactionSource),
              propagateMinConstraints = true
            ) {
              if (isHovered) {
                Box(contentAlignment = Alignment.Center) {
                  Button(text = "Add Cell") {
                    // Copies to a mutable list and inserts at idx, shifting the existing cell at
                    // idx and later ones down; with 11 cells and idx 3 the new cell becomes index
                    // 3 and the list grows to 12.
                    cells.update { list -> list.toMutableList().also { it.add(idx, newCell()) } }
                  }
                }
              }
              else {
                HorizontalSeparator(Modifier.padding(vertical = 4.dp))
              }
            }
          },
          header = { cellList ->
            updates.update { persistentListOf() }
            Button(text = "Update Random Cell") {
              // The empty check is needed because Random.nextInt(0) throws
              // IllegalArgumentException.
              cells.update { list ->
                if (list.isEmpty()) list
                else {
                  val i = Random.nextInt(list.size)
                  // Keeps the cell's id and replaces only its text, but the whole list is still
                  // replaced.
                  list.toMutableList().also { it[i] = NotebookCellState(list[i].id, randText()) }
                }
              }
            }
            Spacer(Modifier.height(8.dp))
            cellList()
          },
          itemTitle = { id, state ->
            updates.update { it.add("Cell $id rendered") }
            UiText("$id: $state")
          },
        )
      }

      withModifier(Modifier.weight(1f)) {
        scroll(ScrollDirection.VERTICAL) {
          Column {
            // Entries were appended while titles rendered, after the header cleared the list.
            for (update in updates.read()) {
              UiText(update)
            }
          }
        }
      }

    }
  }

  example("State Cell") {
    // a stack of positions at which new state cells are to be added
    val updateRequests = state { persistentListOf<Int>() }
    // the actual notebook cells
    val cells = state { emptyList<NotebookCellState<Int, StateCell<String>>>() }
    // updates to keep track of which cell was rendered
    val updates = state { persistentListOf<String>() }
    Row {

      // Reading the queued indices and then resetting the queue means each request becomes exactly
      // one new cell.
      withModifier(Modifier.weight(2f)) {
        // add all states requested up to this point
        val newCells = updateRequests.read().map { idx -> idx to newStateCell() }
        // reset the stack of update requests
        updateRequests.update { persistentListOf() }

        // Inserts run in request order, so each index applies to the list as already grown;
        // requests [2, 2] on five cells put the second new cell at 2 and push the first to 3.
        val actualCells = cells.read().add(newCells)

        // update the cells with the newly added state
        cells.update { actualCells }

        notebook(
          cells = cells.read(),
          itemContent = { idx ->
            val interactionSource = remember { MutableInteractionSource() }
            val isHovered by interactionSource.noriaCollectIsHoveredAsState(this)
            Box(
              Modifier
                .fillMaxWidth()
                .hoverable(interactionSource),
              propagateMinConstraints = true
            ) {
              if (isHovered) {
                Box(contentAlignment = Alignment.Center) {
                  Button(text = "Add Cell") {
                    // Only the index is queued here, because newStateCell is composable and must
                    // run in the body above.
                    updateRequests.update { it.add(idx) }
                  }
                }
              } else {
                HorizontalSeparator(Modifier.padding(vertical = 4.dp))
              }
            }
          },
          header = { cellList ->
            updates.update { persistentListOf() }
            Button(text = "Update Random Cell") {
              // randomOrNull gives null on an empty list, so nothing changes; otherwise only that
              // cell's own state is written and the cells list stays the same.
              cells.read().randomOrNull()?.state?.update { randText() }
            }
            Spacer(Modifier.height(8.dp))
            cellList()
          },
          itemTitle = { id, stateCell ->
            updates.update { it.add("Cell $id rendered") }
            UiText("$id: ${stateCell.read()}")
          },
        )
      }

      withModifier(Modifier.weight(1f)) {
        scroll(ScrollDirection.VERTICAL) {
          Column {
            for (update in updates.read()) {
              UiText(update)
            }
          }
        }
      }

    }
  }

}

/**
 * Applies the pairs one at a time, so later indices see earlier insertions.
 */
private fun List<NotebookCellState<Int, StateCell<String>>>.add(
  list: List<Pair<Int, NotebookCellState<Int, StateCell<String>>>>
): List<NotebookCellState<Int, StateCell<String>>> {
  val res = toMutableList()
  for ((idx, value) in list) {
    res.add(idx, value)
  }
  return res
}

/**
 * Gives a number from 0 to 99 as text, since the upper bound is exclusive.
 */
private fun randText() = Random.nextInt(0, 100).toString()

/**
 * Ids come from a process-wide counter, so they keep rising across every call and are never
 * reused.
 */
private fun newCell(): NotebookCellState<Int, String> =
  NotebookCellState(counter.getAndIncrement(), randText())

@Composable
private fun ElnoviaContext.newStateCell(): NotebookCellState<Int, StateCell<String>> {
  // Uses a separate counter, so these ids are independent of the ids newCell hands out.
  val id = stateCounter.getAndIncrement()
  // the state is created in a scope keyed by the cell id
  elnoviaState?.enterScope(id)
  val state = state { randText() }
  elnoviaState?.exitScope()
  return NotebookCellState(id, state)
}

/**
 * Starts at 0 and is not reset when an example is rebuilt.
 */
private val counter = AtomicRef(0)

private val stateCounter = AtomicRef(0)
