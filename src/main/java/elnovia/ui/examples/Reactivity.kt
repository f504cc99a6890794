/*
 * Builds a gallery page with three reactivity demos. The first is a click counter inside a
 * boundary that shows which block runs again. The second is a row of number inputs feeding cached
 * sum cells that count their own evaluations. The third is a box driven by the keyboard and moved
 * by a loop started from LaunchedEffect. Key handling only changes the speed cell, and only the
 * loop changes the padding cell, so the two sides communicate through those cells.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.runtime.ComposeCell
import fleet.compose.runtime.rememberCell
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import kotlin.jvm.internal.Ref
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.graphics.applyAlpha
import kotlinx.coroutines.delay
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.model.Propagate
import elnovia.state
import elnovia.ui.components.TextInput
import elnovia.ui.components.scroll
import elnovia.ui.core.boundary
import elnovia.ui.withModifier
import elnovia.ui.components.withMouseInput
import elnovia.ui.core.ScrollDirection
import elnovia.ui.events.InputEvent
import elnovia.ui.events.inputHandler
import elnovia.windowManagement.api.ElementState
import elnovia.windowManagement.extensions.Keys
import elnovia.windowManagement.extensions.key
import elnovia.windowManagement.extensions.windowKeyboardInputState

fun reactivityExamples() = gallery("Reactivity", ElnoviaExamples.sourceCodeForFile("Reactivity.kt")) {

  example("Simple Boundary") {
    SimpleBoundaryContent()
  }

  example("Incremental Cells", height = 600.dp) {
    IncrementalCellsContent()
  }

  example("Moving Box with Keyboard", height = 600.dp) {
    val speedCell = state { 0 }

    val paddingCell = state { 0 }

    // Keyed on Unit, so the loop starts once when the example enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
      moveBoxLoop(paddingCell, speedCell)
    }

    // Remembered so the same requester is kept across recompositions.
    val focusRequester = remember { FocusRequester() }

    Box(
      Modifier
        .focusRequester(focusRequester)
        .focusTarget()
        .inputHandler { keyboardEvent ->
          when (keyboardEvent) {
            is InputEvent.RawKeyboardInput -> {
              val event = keyboardEvent.keyboardInputEvent
              val key = event.key
              when (event.windowKeyboardInputState) {
                // Pressing an arrow sets a fixed speed of 4 per tick in that direction, replacing
                // any earlier speed. Other keys leave the speed unchanged.
                ElementState.Pressed -> speedCell.update { speed ->
                  when (key) {
                    Keys.left -> -4
                    Keys.right -> 4
                    else -> speed
                  }
                }
                // Releasing a key stops only motion in its own direction. If right is held and
                // left is released, speed stays 4 and the box keeps moving right.
                ElementState.Released -> speedCell.update { speed ->
                  when (key) {
                    Keys.left -> if (speed < 0) 0 else speed
                    Keys.right -> if (speed > 0) 0 else speed
                    else -> speed
                  }
                }
              }
              // Arrow keys are consumed, everything else keeps propagating
              return@inputHandler if (key == Keys.left || key == Keys.right) Propagate.STOP else Propagate.CONTINUE
            }
          }
        }
    ) {
      // Clicking the area gives the outer Box focus, which it needs before its inputHandler
      // receives key events.
      withMouseInput(onClick = { _ -> focusRequester.requestFocus() }) {
        Column(Modifier.border(2.dp, Color.Green).padding(20.dp)) {
          UiText("Use left and right keys to move the box")

          scroll(ScrollDirection.BOTH) {
            Box(
              Modifier
                .padding(start = paddingCell.read().dp)
                .background(Color.Red.applyAlpha(0.5f))
                .size(16.dp)
            )
          }
        }
      }
    }
  }
}

// Shifts the box by the current speed on every tick until the effect is cancelled
private suspend fun moveBoxLoop(paddingCell: StateCell<Int>, speedCell: StateCell<Int>) {
  while (true) {
    delay(16)
    val dx = speedCell.read()
    // Clamped at 0 so leftward motion stops at the start. For example, padding 2 with speed -4
    // gives 0, not -2.
    paddingCell.update { (it + dx).coerceAtLeast(0) }
  }
}

// A click changes the counter; only the boundary that reads it runs again, so its count of runs
// grows while the outer one stays.
private fun ElnoviaContext.SimpleBoundaryContent() {
  val clicks = state { 0 }
  // A remembered plain array rather than state, so incrementing it counts runs of this body
  // without causing another run.
  val outerRuns = remember { intArrayOf(0) }
  outerRuns[0]++
  withCount(outerRuns[0], "runs") {
    Column(Modifier.padding(16.dp)) {
      Button(text = "Click", onClick = { clicks.update { it + 1 } })
      boundary {
        val innerRuns = remember { intArrayOf(0) }
        innerRuns[0]++
        val text = "clicks: ${clicks.read()}"
        withCount(innerRuns[0], "runs") {
          UiText(text, modifier = Modifier.padding(16.dp))
        }
      }
    }
  }
}

// Four inputs, the sums of their pairs and the sum of those: each sum counts its evaluations, so
// editing an input shows which sums read it.
private fun ElnoviaContext.IncrementalCellsContent() {
  // The same width and height are passed on to the row content.
  val cellWidth = 80.dp
  val cellHeight = 80.dp
  Row(content = ReactivityRowContent(cellHeight, Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), Ref.ObjectRef(), cellWidth, Ref.ObjectRef(), Ref.ObjectRef()))
}

// A bordered number input; returns the state holding the last number entered.
internal fun ElnoviaContext.inputState(cellWidth: Dp, cellHeight: Dp, initialValue: Int): State<Int> {
  // initialValue matters only on the first run. Later runs keep the remembered state.
  val valueState = remember { mutableStateOf(initialValue) }
  Row(
    modifier = Modifier.size(cellWidth, cellHeight).padding(8.dp, 8.dp)
      .border(Thickness.regular, theme[ThemeKeys.textPrimary], RoundedCornerShape(8.dp)),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Text that does not parse as an Int, such as an empty field or "12a", leaves the state at its
    // last number, so readers only ever see whole numbers.
    TextInput(valueState.value.toString(), Modifier.weight(1f), onChange = { newText ->
      newText.toIntOrNull()?.let { valueState.value = it }
    })
  }
  return valueState
}

// A cell showing first + second and how many times the sum was evaluated.
internal fun ElnoviaContext.sumCell(cellWidth: Dp, cellHeight: Dp, first: State<Int>, second: State<Int>): ComposeCell<Int> {
  val reevalCount = state { 0 }
  // Each evaluation of the cell adds one to reevalCount. With first 2 and second 3 the cell yields
  // 5; changing first to 4 evaluates it again, giving 7 with the count one higher.
  val sumThunk = rememberCell {
    reevalCount.update { it + 1 }
    first.value + second.value
  }
  withModifier(Modifier.padding(8.dp, 8.dp).size(cellWidth, cellHeight), SumCellModifier(reevalCount, sumThunk))
  return sumThunk
}
