/*
 * Builds an alert's panel as plain Compose UI and emits it into the calling context: a 420 dp
 * column holding a title row with a close mark, the message, and one row with the optional
 * checkbox and the buttons. Buttons are grouped by kind, not by the order given: custom ones
 * first, then a spacer, then cancel ones and confirm ones at the end. Within a kind the given
 * order stays.
 */
package elnovia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.ButtonFrame
import fleet.compose.theme.components.ButtonSize
import fleet.compose.theme.components.ButtonStyle
import fleet.compose.theme.components.IconSide
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** The state of an alert's "Do not ask again" checkbox. */
data class DoNotAsk(val checked: Boolean)

/** A button of an alert: the confirming one (red when [dangerous]), the cancelling one, or another. */
sealed class AlertDialogAction(val text: String) {
  /**
   * Drawn after every Cancel, with ButtonStyle.Dangerous when dangerous, else ButtonStyle.Default.
   */
  class Confirm(text: String, val dangerous: Boolean = false) : AlertDialogAction(text)
  class Cancel(text: String) : AlertDialogAction(text)
  /**
   * Drawn outlined at the row's start, before the spacer.
   */
  class Custom(text: String) : AlertDialogAction(text)
}

/**
 * An alert's panel: [title], [message], a "Do not ask again" checkbox bound to [doNotAsk] where it
 * is given, and [actions] in a row, the custom ones at the start; the close mark calls [onClose].
 */
fun ElnoviaContext.alertDialog(
  title: String,
  message: String,
  doNotAsk: StateCell<DoNotAsk>?,
  onClose: () -> Unit,
  vararg actions: AlertDialogAction,
) = emit { AlertDialogOf(title, message, doNotAsk, onClose, actions.asList()) }

@Composable
private fun AlertDialogOf(title: String, message: String, doNotAsk: StateCell<DoNotAsk>?, onClose: () -> Unit, actions: List<AlertDialogAction>) {
  val theme = LocalTheme.current
  // This one style serves the close mark, the message and the checkbox; only the title takes the
  // header style.
  val text = theme.textSpec(TextStyleKeys.defaultMultiline).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  val shape = RoundedCornerShape(8.dp)
  Column(
    Modifier.width(420.dp).background(theme[ThemeKeys.popupBackground], shape).border(Thickness.regular, theme[ThemeKeys.border], shape).padding(16.dp),
    Arrangement.spacedBy(8.dp),
  ) {
    Row(verticalAlignment = Alignment.Top) {
      // The weight gives the title all the width the close mark leaves. The mark therefore sits at
      // the row's end, and a long title wraps instead of pushing it out.
      BasicText(title, Modifier.weight(1f), theme.textSpec(TextStyleKeys.header4SemiBold).toTextStyle().copy(color = theme[ThemeKeys.textPrimary]))
      // Padding placed after clickable lies inside the hit area, so the 4 dp on each side also
      // takes clicks.
      BasicText("×", Modifier.clickable(onClick = onClose).padding(horizontal = 4.dp), text)
    }
    BasicText(message, style = text)
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      if (doNotAsk != null) {
        val checked = doNotAsk.read().checked
        // The click writes the negation of the value read above: unchecked writes DoNotAsk(true),
        // checked writes DoNotAsk(false).
        BasicText(if (checked) "☑ Do not ask again" else "☐ Do not ask again", Modifier.clickable { doNotAsk.write(DoNotAsk(!checked)) }, text)
      }
      for (action in actions.filterIsInstance<AlertDialogAction.Custom>()) ActionButton(action, ButtonStyle.Outlined)
      // Takes the leftover width and pushes cancel and confirm buttons to the row's end; with no
      // checkbox and no custom actions they still sit at the end.
      Spacer(Modifier.weight(1f))
      for (action in actions.filterIsInstance<AlertDialogAction.Cancel>()) ActionButton(action, ButtonStyle.Outlined)
      for (action in actions.filterIsInstance<AlertDialogAction.Confirm>()) {
        ActionButton(action, if (action.dangerous) ButtonStyle.Dangerous else ButtonStyle.Default)
      }
    }
  }
}

@Composable
private fun ActionButton(action: AlertDialogAction, style: ButtonStyle) =
  ButtonFrame(style, ButtonSize.Regular, Modifier, action.text, null, IconSide.Start, null, true, false) {}
