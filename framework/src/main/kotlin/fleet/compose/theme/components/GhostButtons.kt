package fleet.compose.theme.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.ui.events.HandlerScope
import fleet.compose.theme.ThemeKey

private val Ghost = ButtonStyle(Color.Transparent, Color(0xFF1E1F22), Color.Transparent)
private val GhostChecked = ButtonStyle(Color(0xFFDFE1E5), Color(0xFF1E1F22), Color(0xFFDFE1E5))
private val ToggleSelected = ButtonStyle(Color(0xFFD5E3FF), Color(0xFF1A57C9), Color(0xFF3574F0))

private fun ElnoviaContext.ghost(
  style: ButtonStyle, size: ButtonSize, icon: ThemeKey<String>?, text: String?, enabled: Boolean, onClick: HandlerScope.() -> Unit,
) = emit { ButtonFrame(style, size, Modifier, text, icon, IconSide.Start, null, enabled, false, onClick) }

/** A button with no fill until it is checked or pressed: an icon, a text, or both. */
fun ElnoviaContext.GhostButton(icon: ThemeKey<String>? = null, text: String? = null, enabled: Boolean = true, onClick: HandlerScope.() -> Unit) =
  ghost(Ghost, ButtonSize.Regular, icon, text, enabled, onClick)

fun ElnoviaContext.LargeGhostButton(icon: ThemeKey<String>? = null, text: String? = null, enabled: Boolean = true, onClick: HandlerScope.() -> Unit) =
  ghost(Ghost, ButtonSize.Large, icon, text, enabled, onClick)

/** A large ghost button that shows [checked] with a fill; a click calls [leftClick]. */
fun ElnoviaContext.LargeGhostToggleButton(
  icon: ThemeKey<String>? = null, text: String? = null, checked: Boolean, enabled: Boolean = true, leftClick: HandlerScope.() -> Unit,
) = ghost(if (checked) GhostChecked else Ghost, ButtonSize.Large, icon, text, enabled, leftClick)

/** A button that stays pressed while [selected]; a click asks [onSelectedChange] for the other value. */
fun ElnoviaContext.ToggleButton(
  text: String,
  selected: Boolean,
  hintText: String? = null,
  iconKey: ThemeKey<String>? = null,
  enabled: Boolean = true,
  onSelectedChange: (Boolean) -> Unit,
) = emit {
  ButtonFrame(if (selected) ToggleSelected else ButtonStyle.Outlined, ButtonSize.Regular, Modifier, text, iconKey, IconSide.Start, hintText, enabled, false) {
    onSelectedChange(!selected)
  }
}
