/*
 * Renders a column holding a checkbox and a cross-scale animation that both read one remembered
 * Boolean, so toggling the checkbox changes the animation's target. Each child emission sits
 * between an RTenterScope and RTexitScope pair, and an outer pair wraps the whole column. The read
 * and write helpers are the only access to the state.
 */
package elnovia.ui.examples

import androidx.compose.animation.Crossscale
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.checkbox.Checkbox
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

// Checkbox that switches the content of a cross-scale animation.
internal object AnimationsExample2 : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    // Reads the current flag; it is called once for the checkbox and once for the animation target
    // in the same pass.
    fun readVisible(context: ElnoviaContext, state: MutableState<Boolean>): Boolean {
      return state.value
    }
    // Invoked from the checkbox's change callback; assigning the state value is what lets the
    // readers see the new flag on the next pass.
    fun writeVisible(context: ElnoviaContext, state: MutableState<Boolean>, value: Boolean) {
      state.value = value
    }
    RTenterScope(context, 28)
    context.Column(
      verticalArrangement = Arrangement.spacedBy(20.dp),
      content = RTclosure(arrayOf<Any?>(
      ), fun(columnScope: ElnoviaColumnScope) {
        RTenterScope(columnScope, 23)
        // Created with true, so on first display the checkbox is checked and the box is shown.
        val isVisible: MutableState<Boolean> = columnScope.remember(
          calculation = {
            mutableStateOf(
              value = true
            )
          }
        )
        RTexitScope(columnScope)
        RTenterScope(columnScope, 24)
        // The arguments are positional: the checked flag, the change callback that writes it back,
        // and the label.
        columnScope.Checkbox(
          readVisible(columnScope, isVisible),
          { value: Boolean -> writeVisible(columnScope, isVisible, value) },
          "Is Visible"
        )
        RTexitScope(columnScope)
        RTenterScope(columnScope, 27)
        // The content lambda gets the Boolean target, not the state; for true it draws a 40 dp
        // half-transparent red box and for false it emits nothing, so the animation moves between
        // the box and an empty slot.
        columnScope.Crossscale(
          readVisible(columnScope, isVisible),
          content = { visible: Boolean ->
            if (visible) {
              columnScope.Box(
                Modifier
                  .background(Color.Red.applyAlpha(0.5f))
                  .size(40.dp)
              )
            }
          }
        )
        RTexitScope(columnScope)
      })
    )
    // Closes the scope opened before the column; it must come after the column returns so the
    // nested pairs stay inside it.
    RTexitScope(context)
  }
}
