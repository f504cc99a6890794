/*
 * Draws the program's buttons with Compose: a ButtonStyle gives colours and decorations, a
 * ButtonSize gives padding and icon size, and ButtonFrame lays out icon, text, hint and extra
 * content in a Row. Every ElnoviaContext function here except the onPress Button picks a style and
 * size and goes through the private button helper, which emits the ten-argument ButtonFrame; that
 * one forwards to the full ButtonFrame with no onPress. Hover comes from one
 * MutableInteractionSource that the clickable fills, and it switches foreground and background
 * between the plain and hovered colours.
 */
package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.ui.events.ClickHandlerScopeOf
import elnovia.ui.events.HandlerScope
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** The colours of a button: its text and icon and its fill, without and with the pointer over it, and its border. */
data class ButtonColors(val foreground: Color, val foregroundHovered: Color, val background: Color, val backgroundHovered: Color, val border: Color)

/** A button's outline, and the room around its label; without [padding] the button's size gives it. */
data class ButtonDecorations(val shape: Shape = RoundedCornerShape(4.dp), val padding: PaddingValues? = null)

/** How a button looks: its colours and decorations. */
data class ButtonStyle(val colors: ButtonColors, val decorations: ButtonDecorations = ButtonDecorations()) {
  /** A style whose colours stay the same under the pointer. */
  constructor(background: Color, content: Color, border: Color) : this(ButtonColors(content, content, background, background, border))

  /**
   * Built with the three-colour constructor, so none of these changes colour under the pointer;
   * all but Outlined use one colour for both background and border.
   */
  companion object {
    val Default = ButtonStyle(Color(0xFF3574F0), Color.White, Color(0xFF3574F0))
    val Outlined = ButtonStyle(Color.White, Color(0xFF1E1F22), Color(0xFFB7BAC2))
    // Internal, so outside this module these styles are reached only through the Dangerous, Accept
    // and Warning functions below.
    internal val Dangerous = ButtonStyle(Color(0xFFDB3B4B), Color.White, Color(0xFFDB3B4B))
    internal val Accept = ButtonStyle(Color(0xFF208A3C), Color.White, Color(0xFF208A3C))
    internal val Warning = ButtonStyle(Color(0xFFE08855), Color.White, Color(0xFFE08855))
  }
}

/** The style of a plain (secondary) button, dark text on white, to start a style of one's own from. */
fun buttonStyle(): ButtonStyle = ButtonStyle.Outlined

/** Where a button's icon sits beside its text. */
enum class IconSide { Start, End }

/** The three sizes of buttons: padding, text style and icon size. */
internal enum class ButtonSize(val padding: DpSize, val iconSize: Dp) {
  /**
   * DpSize here is not a size: its width is the horizontal padding and its height the vertical, so
   * Regular pads 12 dp left and right and 4 dp top and bottom unless the style's decorations give
   * a padding of their own.
   */
  Small(DpSize(8.dp, 2.dp), 12.dp),
  Regular(DpSize(12.dp, 4.dp), 16.dp),
  Large(DpSize(16.dp, 8.dp), 16.dp),
}

/**
 * The frame every button shares: the [style]'s colours, an optional icon at [iconSide], the
 * text, a [hintText] in a lighter shade, then any [content] of its own; a click calls [onClick]
 * unless disabled or loading.
 */
@Composable
internal fun ButtonFrame(
  style: ButtonStyle, size: ButtonSize, modifier: Modifier, text: String?, iconKey: ThemeKey<String>?, iconSide: IconSide,
  hintText: String?, enabled: Boolean, isLoading: Boolean, onClick: HandlerScope.() -> Unit,
) = ButtonFrame(style, size, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, null, onClick = onClick)

/**
 * The full form. When onPress is given, it hears presses through a pointer handler of its own
 * beside the click; content is drawn after icon and texts. onClick comes last so a trailing lambda
 * binds to it, which is how the onPress Button passes an empty click handler.
 */
@Composable
internal fun ButtonFrame(
  style: ButtonStyle,
  size: ButtonSize,
  modifier: Modifier,
  text: String?,
  iconKey: ThemeKey<String>?,
  iconSide: IconSide,
  hintText: String?,
  enabled: Boolean,
  isLoading: Boolean,
  onPress: ((Boolean) -> Unit)?,
  content: @Composable RowScope.() -> Unit = {},
  onClick: HandlerScope.() -> Unit,
) {
  val theme = LocalTheme.current
  // Under defaultTheme this is 11 sp for Small and 13 sp for Regular and Large; another theme may
  // differ.
  val textStyle = theme.textSpec(if (size == ButtonSize.Small) TextStyleKeys.small else TextStyleKeys.default).toTextStyle()
  val shape = style.decorations.shape
  // Remembered so hover survives recomposition; the same source goes to clickable below, which
  // reports hover into it, and collectIsHoveredAsState turns that into a state that recomposes
  // this frame on enter and exit.
  val source = remember { MutableInteractionSource() }
  val hovered by source.collectIsHoveredAsState()
  val colors = style.colors
  // The foreground in use, shared by the text, the hint and the icon.
  val content = if (hovered) colors.foregroundHovered else colors.foreground
  // The latest onPress is called, so a recomposition in mid-press does not restart the gesture.
  val currentOnPress by rememberUpdatedState(onPress)
  // Keyed on Unit, so the gesture loop is set up once and never restarted. requireUnconsumed =
  // false lets the down be seen even when another handler has consumed it, and false follows both
  // a release and a cancellation, since waitForUpOrCancellation returns in either case.
  val pressing = if (onPress == null) Modifier else Modifier.pointerInput(Unit) {
    awaitEachGesture {
      awaitFirstDown(requireUnconsumed = false)
      currentOnPress?.invoke(true)
      waitForUpOrCancellation()
      currentOnPress?.invoke(false)
    }
  }
  // Modifier order matters: alpha dims the whole button, background and border are drawn in the
  // shape before padding shrinks the content area, and clickable covers the padded area. Disabled
  // buttons drop to half alpha and ignore clicks; loading ones keep full alpha but ignore clicks
  // as well. The indication is null, so a press draws no ripple.
  Row(
    modifier
      .alpha(if (enabled) 1f else 0.5f)
      .background(if (hovered) colors.backgroundHovered else colors.background, shape)
      .border(Thickness.regular, colors.border, shape)
      .then(pressing)
      .clickable(source, null, enabled = enabled && !isLoading) { ClickHandlerScopeOf.onClick() }
      .padding(style.decorations.padding ?: PaddingValues(size.padding.width, size.padding.height)),
    Arrangement.spacedBy(6.dp),
    Alignment.CenterVertically,
  ) {
    // Defined once and called at whichever side iconSide names, so only one copy is drawn, and
    // nothing without iconKey. The icon is a size.iconSize square and gets the current foreground
    // under the name "icon".
    val icon = @Composable { if (iconKey != null) IconImage(iconKey, DpSize(size.iconSize, size.iconSize), Modifier, mapOf("icon" to content)) }
    if (iconSide == IconSide.Start) icon()
    // Kept to one unwrapped line; while loading, "Save" shows as "Save…".
    if (text != null) BasicText(if (isLoading) "$text…" else text, style = textStyle.copy(color = content), softWrap = false, maxLines = 1)
    // The hint may wrap, and its colour is the foreground with alpha set to 0.6, replacing the
    // foreground's own alpha.
    if (hintText != null) BasicText(hintText, style = textStyle.copy(color = content.copy(alpha = 0.6f)))
    if (iconSide == IconSide.End) icon()
    content()
  }
}

/**
 * Every button function below funnels through here into the ten-argument ButtonFrame, so none of
 * them gets onPress or extra content.
 */
private fun ElnoviaContext.button(
  style: ButtonStyle, size: ButtonSize, modifier: Modifier, text: String?, iconKey: ThemeKey<String>?, iconSide: IconSide,
  hintText: String?, enabled: Boolean, isLoading: Boolean, onClick: HandlerScope.() -> Unit,
) = emit { ButtonFrame(style, size, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick) }

/** A filled button with a text label; a click calls [onClick]. */
fun ElnoviaContext.Button(
  text: String,
  style: ButtonStyle = ButtonStyle.Default,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  onClick: HandlerScope.() -> Unit,
) = button(style, ButtonSize.Regular, modifier, text, null, IconSide.Start, null, enabled, false, onClick)

/** A button that tells [onPress] when it is pressed (true) and released (false). */
fun ElnoviaContext.Button(text: String, onPress: (Boolean) -> Unit, style: ButtonStyle) =
  emit { ButtonFrame(style, ButtonSize.Regular, Modifier, text, null, IconSide.Start, null, true, false, onPress) {} }

/** A button that leaves Tab traversal when not [focusable]. */
fun ElnoviaContext.Button(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>? = null, iconSide: IconSide = IconSide.Start, hintText: String? = null,
  enabled: Boolean = true, isLoading: Boolean = false, focusable: Boolean = true, onClick: HandlerScope.() -> Unit,
) = button(
  ButtonStyle.Default, ButtonSize.Regular, if (focusable) modifier else modifier.focusProperties { canFocus = false },
  text, iconKey, iconSide, hintText, enabled, isLoading, onClick,
)

/**
 * Like the Button overload that takes a modifier, but in Large size, with every argument required
 * and no focusable switch.
 */
fun ElnoviaContext.LargeButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Default, ButtonSize.Large, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.SmallButton(
  modifier: Modifier = Modifier, text: String, iconKey: ThemeKey<String>? = null, iconSide: IconSide = IconSide.Start, hintText: String? = null,
  enabled: Boolean = true, isLoading: Boolean = false, onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Default, ButtonSize.Small, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

/**
 * The Dangerous, Accept and Warning functions differ only in style and in size, Small, Regular or
 * Large, each with all arguments required.
 */
fun ElnoviaContext.DangerousButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Dangerous, ButtonSize.Regular, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.LargeDangerousButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Dangerous, ButtonSize.Large, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.SmallDangerousButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Dangerous, ButtonSize.Small, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.AcceptButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Accept, ButtonSize.Regular, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.LargeAcceptButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Accept, ButtonSize.Large, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.SmallAcceptButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Accept, ButtonSize.Small, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.WarningButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Warning, ButtonSize.Regular, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.LargeWarningButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Warning, ButtonSize.Large, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

fun ElnoviaContext.SmallWarningButton(
  modifier: Modifier, text: String, iconKey: ThemeKey<String>?, iconSide: IconSide, hintText: String?, enabled: Boolean, isLoading: Boolean,
  onClick: HandlerScope.() -> Unit,
) = button(ButtonStyle.Warning, ButtonSize.Small, modifier, text, iconKey, iconSide, hintText, enabled, isLoading, onClick)

/**
 * Shortcuts in the Default style: a plain Modifier, no icon or hint, enabled and not loading.
 */
fun ElnoviaContext.SmallPrimaryButton(text: String, onClick: HandlerScope.() -> Unit) =
  button(ButtonStyle.Default, ButtonSize.Small, Modifier, text, null, IconSide.Start, null, true, false, onClick)

fun ElnoviaContext.LargePrimaryButton(text: String, onClick: HandlerScope.() -> Unit) =
  button(ButtonStyle.Default, ButtonSize.Large, Modifier, text, null, IconSide.Start, null, true, false, onClick)

/** Filled buttons with a text label, in the kinds' colours. */
fun ElnoviaContext.PrimaryButton(text: String, onClick: HandlerScope.() -> Unit) = Button(text, ButtonStyle.Default, onClick = onClick)

/**
 * Overloads of the eight-argument functions above, told apart by arity; they go through Button, so
 * they get Regular size, a plain Modifier and are always enabled.
 */
fun ElnoviaContext.DangerousButton(text: String, onClick: HandlerScope.() -> Unit) = Button(text, ButtonStyle.Dangerous, onClick = onClick)

fun ElnoviaContext.AcceptButton(text: String, onClick: HandlerScope.() -> Unit) = Button(text, ButtonStyle.Accept, onClick = onClick)

fun ElnoviaContext.WarningButton(text: String, onClick: HandlerScope.() -> Unit) = Button(text, ButtonStyle.Warning, onClick = onClick)
