package elnovia.ui.events

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import elnovia.model.Propagate
import elnovia.windowManagement.api.KeyboardInputEvent

/** Input a handler gets. */
sealed interface InputEvent {
  /** A key going down or up, as the window reported it. */
  class RawKeyboardInput(val keyboardInputEvent: KeyboardInputEvent) : InputEvent
}

/** Hands the key events of the focused element (or of one inside it) to [handler]; STOP keeps them from the elements around. */
fun Modifier.inputHandler(handler: HandlerScope.(InputEvent) -> Propagate): Modifier =
  onKeyEvent { ClickHandlerScopeOf.handler(InputEvent.RawKeyboardInput(KeyboardInputEvent(it))) == Propagate.STOP }
