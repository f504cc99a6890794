/*
 * Link-coloured clickable texts. Plain and AI links share LinkText and differ only in the colour
 * passed; null means the theme's link colour. Their handlers run with ClickHandlerScopeOf as the
 * HandlerScope receiver. Dropdown links keep a remembered open flag that the link's click sets and
 * the menu's callback clears, and WebLink builds on Link with the external arrow.
 */
package elnovia.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.ui.loop.getWindowManager
import elnovia.ui.events.ClickHandlerScopeOf
import elnovia.ui.events.HandlerScope
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.MenuItem
import fleet.compose.theme.components.MenuPopup
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/**
 * The fixed colour of the AI variants; the other links pass null and take the theme's link colour.
 */
private val AiLinkColor = Color(0xFF8B5CF6)

/** A text in the link colour ([color] where given); an external link carries an arrow. */
@Composable
private fun LinkText(text: String, color: Color?, external: Boolean, enabled: Boolean, onClick: () -> Unit) {
  val theme = LocalTheme.current
  // A disabled link is half transparent, and its clickable ignores clicks.
  BasicText(
    if (external) "$text ↗" else text,
    Modifier.alpha(if (enabled) 1f else 0.5f).clickable(enabled = enabled, onClick = onClick),
    theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = color ?: theme[ThemeKeys.linkTextDefault]),
  )
}

/** A link; a click calls [onClick]. */
fun ElnoviaContext.Link(text: String, external: Boolean = false, enabled: Boolean = true, onClick: HandlerScope.() -> Unit) =
  emit { LinkText(text, null, external, enabled) { ClickHandlerScopeOf.onClick() } }

/** A link in the AI features' colour. */
fun ElnoviaContext.AiLink(text: String, external: Boolean = false, enabled: Boolean = true, onClick: HandlerScope.() -> Unit) =
  emit { LinkText(text, AiLinkColor, external, enabled) { ClickHandlerScopeOf.onClick() } }

/** A link that opens a menu of [items]. */
fun ElnoviaContext.DropdownLink(text: String, items: List<MenuItem>, enabled: Boolean = true) = emit { DropdownLinkOf(text, null, items, enabled) }

/**
 * The menu link of DropdownLink, in the AI colour.
 */
fun ElnoviaContext.AiDropdownLink(text: String, items: List<MenuItem>, enabled: Boolean = true) = emit { DropdownLinkOf(text, AiLinkColor, items, enabled) }

@Composable
private fun DropdownLinkOf(text: String, color: Color?, items: List<MenuItem>, enabled: Boolean) {
  var open by remember { mutableStateOf(false) }
  Box {
    // Never marked external here; the ▾ mark is added to the text instead.
    LinkText("$text ▾", color, false, enabled) { open = true }
    // The lambda given to MenuPopup sets open back to false, which removes the menu.
    if (open) MenuPopup(items, { open = false }, offsetY = 20)
  }
}

/** A link showing [url] that opens it in the default browser. */
fun ElnoviaContext.WebLink(url: String) {
  // Looked up once, when the link is built. The click handler captures it and later runs with a
  // HandlerScope receiver, not with this context.
  val windowManager = getWindowManager()
  Link(url, external = true) { windowManager.openInDefaultBrowser(url) }
}
