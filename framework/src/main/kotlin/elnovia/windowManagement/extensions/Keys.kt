package elnovia.windowManagement.extensions

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import elnovia.windowManagement.api.ElementState
import elnovia.windowManagement.api.KeyboardInputEvent

/** The keys the program names. */
object Keys {
  val left = Key.DirectionLeft
  val right = Key.DirectionRight
}

/** The key that went down or up. */
val KeyboardInputEvent.key: Key get() = keyEvent.key

/** Whether the key went down or came up. */
val KeyboardInputEvent.windowKeyboardInputState: ElementState
  get() = if (keyEvent.type == KeyEventType.KeyUp) ElementState.Released else ElementState.Pressed
