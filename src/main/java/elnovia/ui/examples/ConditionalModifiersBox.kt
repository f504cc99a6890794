/*
 * Fills a BoxScope with a Box whose Modifier depends on a shared Boolean state. When the flag is
 * true, the Box gets a 3 dp magenta border plus an empty drawBehind; when it is false, it gets the
 * bare Modifier. BoxContentBlock provides the content in both cases.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

class ConditionalModifiersBox(shouldSetModifiersState: MutableState<Boolean>) : (BoxScope) -> Unit {
  /**
   * Delegated property: each read returns the MutableState's current value, so the check below
   * reads it during composition.
   */
  private val shouldSetModifiers by shouldSetModifiersState

  override fun invoke(scope: BoxScope) {
    // The cast requires the scope to also be an ElnoviaContext; any other BoxScope throws
    // ClassCastException.
    run {
      (scope as ElnoviaContext).Box(
        if (shouldSetModifiers) {
          Modifier.border(3.dp, Color.Magenta).drawBehind {
          }
        }
        else {
          Modifier
        },
      ) {
        run {
          BoxContentBlock(this)
        }
      }
    }
  }
}
