package fleet.compose.theme.components.gallery

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import elnovia.ui.core.LocalWindow
import elnovia.windowManagement.api.Window as ElnoviaWindow

/** The size the program's window opens with. */
val GalleryWindowSize = DpSize(1400.dp, 900.dp)

/** The program's window, resized through its [state]: back to [GalleryWindowSize], or to 1024×768 to try the examples at. */
class GalleryWindow(private val state: WindowState) : ElnoviaWindow {
  override fun resetSize() {
    state.size = GalleryWindowSize
  }

  override fun testSize() {
    state.size = DpSize(1024.dp, 768.dp)
  }
}

/** Opens the program's window on [galleries] and returns when it is closed. */
fun showGalleries(galleries: List<Gallery>) = application {
  val state = rememberWindowState(size = GalleryWindowSize)
  Window(::exitApplication, state, title = "Elnovia UI Examples") {
    CompositionLocalProvider(LocalWindow provides remember(state) { GalleryWindow(state) }) {
      GalleryView(galleries)
    }
  }
}
