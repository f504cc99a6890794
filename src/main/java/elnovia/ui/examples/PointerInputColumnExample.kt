/*
 * Shows a column holding a clickable outer box around a smaller clickable inner box, each toggling
 * its own background between two colours kept in remembered state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import elnovia.ElnoviaContext

val PointerInputColumnExample: ElnoviaContext.() -> Unit = {
  Column {
    // Remembered so the colour survives recomposition, and writing value repaints the outer box.
    val backgroundColor = remember { mutableStateOf(Color.Green) }
    val foregroundColor = remember { mutableStateOf(Color.Red) }

    // Background and clickable come before padding, so the 30 dp border is coloured and clickable
    // around the 40 dp inner box.
    Box(
      Modifier.background(backgroundColor.value).clickable(
        onClick = {
          // Clicking the outer box toggles its own background
          backgroundColor.value = if (backgroundColor.value == Color.Green) Color.Blue else Color.Green
        }
      ).padding(30.dp),
      content = {
        Box(
          Modifier.background(foregroundColor.value).clickable(
            onClick = {
              foregroundColor.value = if (foregroundColor.value == Color.Red) Color.Yellow else Color.Red
            }
          ).size(40.dp)
        )
      }
    )
  }
}
