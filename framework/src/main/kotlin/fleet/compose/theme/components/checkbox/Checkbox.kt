/*
 * Draws a small themed check box with an optional label and turns clicks into callbacks. Both
 * public entry points emit the same private composable. The two-state one maps its Boolean to
 * Checked or Unchecked and wraps the callback, while the three-state one passes its state and
 * handler through unchanged.
 */
package fleet.compose.theme.components.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/**
 * Each state carries the ToggleableState that triStateToggleable reports for accessibility;
 * Partial maps to Indeterminate.
 */
enum class CheckboxState(internal val toggleableState: ToggleableState) {
  Checked(ToggleableState.On),
  Partial(ToggleableState.Indeterminate),
  Unchecked(ToggleableState.Off),
}

/** A box that shows [checked] and a [text] beside it; a click asks [onCheckedChange] for the other value. */
fun ElnoviaContext.Checkbox(
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
  text: String? = null,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) = emit {
  // A click never changes the box itself: it reports !checked, so a box shown checked asks for
  // false and stays checked until the caller passes the new value.
  CheckboxOf(if (checked) CheckboxState.Checked else CheckboxState.Unchecked, { onCheckedChange(!checked) }, text, modifier, enabled)
}

/** A box that shows one of three states; a click calls [onClick], which decides the next state. */
fun ElnoviaContext.TriStateCheckbox(
  state: CheckboxState,
  onClick: () -> Unit,
  label: String,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
) = emit { CheckboxOf(state, onClick, label, modifier, enabled) }

@Composable
private fun CheckboxOf(state: CheckboxState, onClick: () -> Unit, text: String?, modifier: Modifier, enabled: Boolean) {
  val theme = LocalTheme.current
  val style = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  // The toggleable modifier sits on the whole Row, so a click on the label toggles too; when
  // disabled the row is drawn at half alpha and takes no clicks.
  Row(
    modifier.alpha(if (enabled) 1f else 0.5f).triStateToggleable(state.toggleableState, enabled = enabled, role = Role.Checkbox, onClick = onClick),
    Arrangement.spacedBy(6.dp),
    Alignment.CenterVertically,
  ) {
    val shape = RoundedCornerShape(3.dp)
    // Checked and Partial both count as on: they share the filled background and differ only in
    // the mark, a check for Checked and a dash for Partial.
    val on = state != CheckboxState.Unchecked
    val fill = if (on) theme[ThemeKeys.primaryButtonBackgroundDefault] else theme[ThemeKeys.backgroundPrimary]
    Box(Modifier.size(14.dp).background(fill, shape).border(Thickness.regular, theme[ThemeKeys.border], shape), Alignment.Center) {
      if (on) BasicText(if (state == CheckboxState.Checked) "✓" else "–", style = style.copy(color = theme[ThemeKeys.primaryButtonTextDefault]))
    }
    if (text != null) BasicText(text, style = style)
  }
}
