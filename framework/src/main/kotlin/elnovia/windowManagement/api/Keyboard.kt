package elnovia.windowManagement.api

import androidx.compose.ui.input.key.KeyEvent

/** Whether a key or button went down or came up. */
enum class ElementState { Pressed, Released }

/** A key going down or up in a window, as the window reported it. */
class KeyboardInputEvent(val keyEvent: KeyEvent)
