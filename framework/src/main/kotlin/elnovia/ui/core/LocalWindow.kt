package elnovia.ui.core

import androidx.compose.runtime.staticCompositionLocalOf
import elnovia.windowManagement.api.Window

/** The window that shows the content being composed. */
val LocalWindow = staticCompositionLocalOf<Window> { error("No window shows this content") }
