/*
 * Builds a demo that checks whether a Box keeps its content state while its modifiers are swapped.
 * It shows a multiline explanation, then a Box filled by ConditionalModifiersBox, then a
 * background effect that flips a Boolean once a second. The flag is one remembered MutableState
 * created here and passed to the box, so the box reads the same state the loop writes.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import fleet.compose.foundation.LaunchedBackgroundEffect
import fleet.compose.theme.components.UiText
import fleet.compose.theme.text.NoriaParagraphStyle

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import elnovia.ElnoviaContext

object ConditionalModifiersColumn : (ColumnScope) -> Unit {
  override fun invoke(scope: ColumnScope) {
    // The scope must also be an ElnoviaContext, or this cast throws.
    val context = scope as ElnoviaContext
    run {
      context.UiText(
        "The Box around the text field below will switch between having and not having modifiers every second. It may not lose its state when that happens. Try typing into it and check if the caret blinks normally!",
        paragraphStyle = NoriaParagraphStyle.multiline,
      )
    }
    run {
      // remember keeps the same state object across recompositions; it starts true, so the border
      // is shown first.
      val shouldSetModifiersState = context.remember { mutableStateOf(true) }
      var shouldSetModifiers by shouldSetModifiersState
      context.Box { ConditionalModifiersBox(shouldSetModifiersState)(this) }
      // The constant Unit key never changes, and the loop below has no exit condition.
      context.LaunchedBackgroundEffect(Unit) {
        // Flip the modifiers of the box every second
        do {
          delay(1000.milliseconds)
          // After the first 1000 ms wait the flag goes true to false, then back to true one second
          // later, and so on.
          shouldSetModifiers = !shouldSetModifiers
        }
        while (true)
      }
    }
  }
}
