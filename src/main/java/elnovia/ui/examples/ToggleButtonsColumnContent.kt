/*
 * Stacks three toggle buttons for a single icon and optional hint text, separated by 4 dp spacers.
 * The first is interactive and remembers its selection; the second is disabled and unselected, the
 * third disabled and selected.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.ToggleButton

import elnovia.ElnoviaContext

/**
 * A null hintText is passed unchanged to all three buttons.
 */
internal class ToggleButtonsColumnContent(
  val icon: ThemeKey<String>,
  val hintText: String?,
) : Function1<ColumnScope, Unit> {
  override fun  invoke(columnScope: ColumnScope) {
    // The cast fails with ClassCastException unless the column scope is also an ElnoviaContext.
    with(columnScope as ElnoviaContext) {
      // Only the first toggle keeps its own selection state; the other two are fixed.
      val selectedState = remember { mutableStateOf(false) }
      // A click writes the new value into the remembered state, so the button recomposes with it.
      ToggleButton(
        selected = selectedState.value,
        onSelectedChange = { selectedState.value = it },
        text = "Text",
        hintText = hintText,
        iconKey = icon,
      )

      Spacer(modifier = Modifier.height(4.dp))

      // Its empty callback and enabled = false keep it unselected.
      ToggleButton(
        selected = false,
        onSelectedChange = { },
        text = "Text",
        hintText = hintText,
        iconKey = icon,
        enabled = false,
      )

      Spacer(modifier = Modifier.height(4.dp))

      // This button is disabled while selected, so it shows the selected look without reacting to
      // clicks.
      ToggleButton(
        selected = true,
        onSelectedChange = { },
        text = "Text",
        hintText = hintText,
        iconKey = icon,
        enabled = false,
      )
    }
  }
}
