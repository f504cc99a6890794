/*
 * Builds context-menu entries as a tree and shows them as nested popups. withMenu emits a Box
 * around the content; a right press stores the pointer position and opens ContextMenuPopup there.
 * Each popup lists its entries, and resting on a submenu entry opens the same popup for that
 * submenu beside it. Every level gets the root's onDismiss, so choosing an action at any depth, or
 * a dismiss request from any popup, clears the position and removes the whole tree.
 */
package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** An entry of a context menu: an action, or a submenu of more entries. */
sealed class ContextMenuItem(val title: String) {
  class Action(title: String, val action: () -> Unit) : ContextMenuItem(title)
  /**
   * An empty items list still opens a popup, holding only padding at its minimum width.
   */
  class Submenu(title: String, val items: List<ContextMenuItem>) : ContextMenuItem(title)
}

/** Builds the entries of a context menu. */
class ContextMenuBuilder {
  internal val items = mutableListOf<ContextMenuItem>()

  fun item(title: String, action: () -> Unit) {
    items += ContextMenuItem.Action(title, action)
  }

  fun submenu(title: String, build: ContextMenuBuilder.() -> Unit) {
    // A fresh builder collects the nested entries, so nesting can go to any depth; entries keep
    // the order of the calls.
    items += ContextMenuItem.Submenu(title, ContextMenuBuilder().apply(build).items)
  }
}

/**
 * Returns the builder's own list, typed read-only.
 */
fun itemList(build: ContextMenuBuilder.() -> Unit): List<ContextMenuItem> = ContextMenuBuilder().apply(build).items

/**
 * A right click on [content] opens a menu of [items] where it was clicked; a submenu opens once
 * the pointer has rested on its entry for [submenuHoverDelay] milliseconds.
 */
fun ElnoviaContext.withMenu(items: List<ContextMenuItem>, submenuHoverDelay: Int, content: ElnoviaContext.() -> Unit) =
  emit { WithMenuOf(items, submenuHoverDelay, content) }

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun WithMenuOf(items: List<ContextMenuItem>, submenuHoverDelay: Int, content: ElnoviaContext.() -> Unit) {
  // Null while closed; otherwise the press position in the Box's coordinates, which the popup
  // offset is also measured from, so the menu opens at the pointer with fractions truncated.
  var openAt by remember { mutableStateOf<Offset?>(null) }
  Box(Modifier.onPointerEvent(PointerEventType.Press) { event ->
    if (event.buttons.isSecondaryPressed) openAt = event.changes.first().position
  }) {
    runPlain { RootContext.content() }
    openAt?.let { at ->
      ContextMenuPopup(items, submenuHoverDelay, IntOffset(at.x.toInt(), at.y.toInt())) { openAt = null }
    }
  }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ContextMenuPopup(items: List<ContextMenuItem>, submenuHoverDelay: Int, offset: IntOffset, onDismiss: () -> Unit) {
  val theme = LocalTheme.current
  val style = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
  val shape = RoundedCornerShape(4.dp)
  val scope = rememberCoroutineScope()
  var openSubmenu by remember { mutableStateOf<ContextMenuItem.Submenu?>(null) }
  var pending by remember { mutableStateOf<Job?>(null) }
  // The menu's measured width in pixels, 0 until first laid out; it places submenus at the right
  // edge.
  var width by remember { mutableStateOf(0) }
  Popup(offset = offset, onDismissRequest = onDismiss, properties = PopupProperties(focusable = true)) {
    // As wide as the widest entry and at least 120 dp; rows fill that width, so the whole row
    // takes hover and clicks.
    Column(
      Modifier.width(IntrinsicSize.Max).widthIn(min = 120.dp).background(theme[ThemeKeys.popupBackground], shape)
        .border(Thickness.regular, theme[ThemeKeys.border], shape).padding(vertical = 4.dp).onSizeChanged { width = it.width },
    ) {
      items.forEachIndexed { index, item ->
        val row = Modifier.fillMaxWidth().onPointerEvent(PointerEventType.Enter) {
          // Each enter cancels the waiting job, so only the entry the pointer rests on for the
          // full delay wins; resting on an action sets openSubmenu to null, closing any open
          // submenu. The job runs in the popup's composition scope, so it ends with the popup.
          pending?.cancel()
          pending = scope.launch {
            delay(submenuHoverDelay.toLong())
            openSubmenu = item as? ContextMenuItem.Submenu
          }
        }
        // An action dismisses the menu before it runs, so the menu is gone even if the action
        // throws; a submenu entry is a Box so its nested popup is placed from that row.
        when (item) {
          is ContextMenuItem.Action -> BasicText(item.title, row.clickable { onDismiss(); item.action() }.padding(horizontal = 8.dp, vertical = 3.dp), style)
          is ContextMenuItem.Submenu -> Box(row) {
            BasicText("${item.title}  ▸", Modifier.padding(horizontal = 8.dp, vertical = 3.dp), style)
            // Submenu has no equals of its own, so this matches only the same instance; the offset
            // is relative to this row, putting the submenu at the menu's right edge and the row's
            // top.
            if (openSubmenu == item) ContextMenuPopup(item.items, submenuHoverDelay, IntOffset(width, 0), onDismiss)
          }
        }
      }
    }
  }
}
