package elnovia.ui.loop

import androidx.compose.runtime.staticCompositionLocalOf
import elnovia.ElnoviaContext
import elnovia.windowManagement.api.WindowManager
import java.awt.Desktop
import java.net.URI

/** The window manager of the desktop: it opens links in the system's browser. */
object DesktopWindowManager : WindowManager {
  override fun openInDefaultBrowser(url: String) {
    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) Desktop.getDesktop().browse(URI(url))
  }
}

val LocalWindowManager = staticCompositionLocalOf<WindowManager> { DesktopWindowManager }

fun ElnoviaContext.getWindowManager(): WindowManager = getCurrent(LocalWindowManager)
