/*
 * Shows a checkbox whose checked flag and label both follow one remembered Boolean, plus an
 * AnimatedVisibility block that shows or hides a box from the same flag. Unchecking writes false
 * through writeVisible, which turns the label to Hidden and makes AnimatedVisibility hide its
 * content. Each emitted child sits between an RTenterScope and RTexitScope pair, nested inside the
 * pair around the column.
 */
package elnovia.ui.examples

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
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

// Checkbox that shows or hides a box with an animated visibility transition.
internal object AnimationsExample3 : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    fun readVisible(context: ElnoviaContext, state: MutableState<Boolean>): Boolean {
      return state.value
    }
    fun writeVisible(context: ElnoviaContext, state: MutableState<Boolean>, value: Boolean) {
      state.value = value
    }
    RTenterScope(context, 33)
    context.Column(
      verticalArrangement = Arrangement.spacedBy(20.dp),
      content = RTclosure(arrayOf<Any?>(
      ), fun(columnScope: ElnoviaColumnScope) {
        RTenterScope(columnScope, 29)
        // Starts at true, so when first shown the box is visible and the label reads Visible.
        val isVisible: MutableState<Boolean> = columnScope.remember(
          calculation = {
            mutableStateOf(
              value = true
            )
          }
        )
        RTexitScope(columnScope)
        // Both values are read before the checkbox so they come from the same flag: true gives a
        // checked box labelled Visible, false gives an unchecked one labelled Hidden.
        val checked = readVisible(columnScope, isVisible)
        val label = if (readVisible(columnScope, isVisible)) "Visible"
        else "Hidden"
        RTenterScope(columnScope, 30)
        columnScope.Checkbox(
          checked,
          { value: Boolean -> writeVisible(columnScope, isVisible, value) },
          label
        )
        RTexitScope(columnScope)
        RTenterScope(columnScope, 32)
        // The first argument is the visible flag; the box stays in the content lambda whatever the
        // flag is, and AnimatedVisibility decides whether it is shown.
        columnScope.AnimatedVisibility(
          readVisible(columnScope, isVisible),
          content = RTclosure(arrayOf<Any?>(
          ), fun(scope: AnimatedVisibilityScope) {
            // The Box extension is called on ElnoviaContext, so the AnimatedVisibilityScope is
            // cast; a scope of any other type would throw ClassCastException there.
            RTenterScope(scope, 31)
            (scope as ElnoviaContext).Box(
              Modifier
                .background(Color.Red.applyAlpha(0.5f))
                .size(40.dp)
            )
            RTexitScope(scope)
          })
        )
        RTexitScope(columnScope)
      })
    )
    RTexitScope(context)
  }
}
