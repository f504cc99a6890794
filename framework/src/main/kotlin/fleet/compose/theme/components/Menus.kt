/*
 * Builds menu popups from a list of entries, and the buttons that open them. MenuPopup draws each
 * entry kind in the theme's colours inside a focusable popup. SplitButton and MenuButton each keep
 * an open flag in remembered state, set it on a click, and show the popup while it is set. The
 * popup's dismiss callback clears that flag, so choosing an action, choosing a text entry or
 * clicking outside closes the menu. The split-button style functions each return one of
 * ButtonStyle's existing styles.
 */
package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** An entry of a menu. */
sealed class MenuItem {
  /**
   * A click first dismisses the popup and then calls action.
   */
  class Action(val text: String, val action: () -> Unit) : MenuItem()
  class Header(val text: String) : MenuItem()
  /**
   * Unlike Header, a Text entry is clickable, but a click only closes the menu.
   */
  class Text(val text: String) : MenuItem()
  /**
   * Draws a 1dp line in the separator colour, with no text and no click.
   */
  object Separator : MenuItem()
}

/** A menu below its anchor; choosing an action runs it, and any choice or a click outside closes the menu. */
@Composable
internal fun MenuPopup(items: List<MenuItem>, onDismiss: () -> Unit, offsetY: Int = 0) {
  val theme = LocalTheme.current
  val style = theme.textSpec(TextStyleKeys.default).toTextStyle()
  // The popup can take focus, and onDismissRequest is how a click outside it reaches onDismiss.
  Popup(offset = IntOffset(0, offsetY), onDismissRequest = onDismiss, properties = PopupProperties(focusable = true)) {
    // The column takes the intrinsic width of its widest row, and at least 120dp, so each
    // fillMaxWidth row spans the whole menu.
    Column(
      Modifier.width(IntrinsicSize.Max).widthIn(min = 120.dp).background(theme[ThemeKeys.popupBackground], RoundedCornerShape(4.dp))
        .border(Thickness.regular, theme[ThemeKeys.border], RoundedCornerShape(4.dp)).padding(vertical = 4.dp),
    ) {
      for (item in items) {
        // This padding is chained after clickable, so the click area covers the padding as well as
        // the text.
        val row = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 3.dp)
        // Only Action and Text rows get a click handler; Header rows use the secondary text colour
        // and ignore clicks.
        when (item) {
          is MenuItem.Action -> BasicText(item.text, Modifier.clickable { onDismiss(); item.action() }.then(row), style.copy(color = theme[ThemeKeys.textPrimary]))
          is MenuItem.Text -> BasicText(item.text, Modifier.clickable(onClick = onDismiss).then(row), style.copy(color = theme[ThemeKeys.textPrimary]))
          is MenuItem.Header -> BasicText(item.text, row, style.copy(color = theme[ThemeKeys.textSecondary]))
          MenuItem.Separator -> Box(Modifier.fillMaxWidth().padding(vertical = 3.dp).height(1.dp).background(theme[ThemeKeys.separatorDefault]))
        }
      }
    }
  }
}

/** The style of a split button: that of its two halves. */
typealias SplitButtonStyle = ButtonStyle

fun PrimarySplitButtonStyle(): SplitButtonStyle = ButtonStyle.Default

fun SecondarySplitButtonStyle(): SplitButtonStyle = ButtonStyle.Outlined

fun DangerousSplitButtonStyle(): SplitButtonStyle = ButtonStyle.Dangerous

fun WarningSplitButtonStyle(): SplitButtonStyle = ButtonStyle.Warning

fun PositiveSplitButtonStyle(): SplitButtonStyle = ButtonStyle.Accept

/** A button whose main part calls [firstClick] and whose arrow opens a menu of [actions]. */
fun ElnoviaContext.SplitButton(
  text: String,
  style: ButtonStyle,
  actions: List<MenuItem>,
  firstClick: () -> Unit,
  isLoading: Boolean = false,
) = emit { SplitButtonOf(text, style, actions, firstClick, isLoading) }

/**
 * The open flag is remembered without a key, so it survives recomposition but resets if the button
 * leaves the composition.
 */
@Composable
private fun SplitButtonOf(text: String, style: ButtonStyle, actions: List<MenuItem>, firstClick: () -> Unit, isLoading: Boolean) {
  var open by remember { mutableStateOf(false) }
  Box {
    Row {
      // isLoading goes to both halves, so the arrow half shows the same loading state as the main
      // half.
      ButtonFrame(style, ButtonSize.Regular, Modifier, text, null, IconSide.Start, null, true, isLoading) { firstClick() }
      // A 1dp gap keeps the two halves apart.
      Box(Modifier.width(1.dp))
      // The arrow half only opens the menu; it never calls firstClick.
      ButtonFrame(style, ButtonSize.Regular, Modifier, "▾", null, IconSide.Start, null, true, isLoading) { open = true }
    }
    // The offset is in pixels: the popup opens 28px below the top of the Box that anchors it.
    if (open) MenuPopup(actions, { open = false }, offsetY = 28)
  }
}

/** A button that opens a menu of [actions]. */
fun ElnoviaContext.MenuButton(text: String, actions: List<MenuItem>, isLoading: Boolean = false) =
  emit { MenuButtonOf(text, actions, isLoading) }

@Composable
private fun MenuButtonOf(text: String, actions: List<MenuItem>, isLoading: Boolean) {
  var open by remember { mutableStateOf(false) }
  Box {
    // The arrow is appended to the label, and the whole button only opens the menu.
    ButtonFrame(ButtonStyle.Outlined, ButtonSize.Regular, Modifier, "$text ▾", null, IconSide.Start, null, true, isLoading) { open = true }
    if (open) MenuPopup(actions, { open = false }, offsetY = 28)
  }
}
