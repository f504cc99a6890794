/*
 * Three public ShortcutView overloads take a trigger, an action id or a plain key list, and all of
 * them end in the list form. That form emits a composable that draws each key as its own bordered
 * cap in one row. The size picks the text style and the padding inside each cap. The theme is read
 * at each composition, so the text, border and secondary colours follow it.
 */
package elnovia.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.model.CommonTrigger
import elnovia.model.FleetActionIds
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/**
 * SMALL selects the small text style and a 2dp base padding, and DEFAULT selects the default style
 * and 4dp.
 */
enum class ShortcutViewSize { DEFAULT, SMALL }

/** The keys bound to [trigger], one key cap each. */
fun ElnoviaContext.ShortcutView(trigger: CommonTrigger, size: ShortcutViewSize = ShortcutViewSize.DEFAULT) = ShortcutView(trigger.keys, size)

/** The keys bound to the action [actionId]. */
fun ElnoviaContext.ShortcutView(actionId: String, size: ShortcutViewSize = ShortcutViewSize.DEFAULT) = ShortcutView(FleetActionIds.keysOf(actionId), size)

/** The [keys], one key cap each. */
fun ElnoviaContext.ShortcutView(keys: List<String>, size: ShortcutViewSize = ShortcutViewSize.DEFAULT) = emit { ShortcutViewOf(keys, size) }

@Composable
private fun ShortcutViewOf(keys: List<String>, size: ShortcutViewSize) {
  val theme = LocalTheme.current
  val style = theme.textSpec(if (size == ShortcutViewSize.SMALL) TextStyleKeys.small else TextStyleKeys.default).toTextStyle()
    .copy(color = theme[ThemeKeys.textSecondary])
  // The cap pads pad + 2 horizontally and pad / 2 vertically, so DEFAULT gives 6dp by 2dp and
  // SMALL gives 4dp by 1dp.
  val pad = if (size == ShortcutViewSize.SMALL) 2.dp else 4.dp
  Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
    // An empty key list yields an empty row with no caps.
    for (key in keys) {
      BasicText(key, Modifier.border(Thickness.regular, theme[ThemeKeys.border], RoundedCornerShape(3.dp)).padding(horizontal = pad + 2.dp, vertical = pad / 2), style)
    }
  }
}
