package fleet.compose.theme.components.gallery

import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState

/** Opens the program's window on [galleries] and returns when it is closed. */
fun showGalleries(galleries: List<Gallery>) = application {
  Window(::exitApplication, rememberWindowState(width = 1400.dp, height = 900.dp), title = "Elnovia UI Examples") {
    GalleryView(galleries)
  }
}
