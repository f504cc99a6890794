/*
 * Builds a gallery page titled "Window Manager" with one example whose two buttons call resetSize
 * and testSize on the window taken from LocalWindow; the page's source text is read from this same
 * file by name.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ui.core.LocalWindow
import elnovia.ui.loop.LocalWindowManager
import elnovia.windowManagement.api.Window
import elnovia.windowManagement.api.WindowManager

fun windowManagerExamples(): Gallery =
  gallery("Window Manager", ElnoviaExamples.sourceCodeForFile("WindowManager.kt")) {
    example("Window Size") {
      val windowManager: WindowManager = getCurrent(LocalWindowManager)
      val window: Window = getCurrent(LocalWindow)
      Column {
        Button(text = "Reset", onClick = { window.resetSize() })
        // Puts a 4 dp gap between the two buttons stacked in the column.
        Spacer(Modifier.size(4.dp, 4.dp))
        Button(text = "Test", onClick = { window.testSize() })
      }
    }
  }
