/*
 * Builds the Buttons gallery and the helpers its examples use. buttonExamples adds one titled
 * example per button kind, most of them passing content defined elsewhere. ButtonCombinations
 * draws each ButtonVariant it is given as a row of the same six combinations, so every kind is
 * shown with the same text, icon, hint and flag settings. The icon keys, hint texts and empty
 * click handlers are internal, so they are visible across the module.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.IconSide
import fleet.compose.theme.components.MenuItem
import fleet.compose.theme.components.SplitButton
import fleet.compose.theme.components.SplitButtonStyle
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ElnoviaContext
import elnovia.ui.events.HandlerScope

fun buttonExamples(): Gallery = gallery("Buttons", ElnoviaExamples.sourceCodeForFile("Buttons.kt")) {
  example("Buttons", content = ButtonCombinationsExample)
  example("Dangerous Buttons", content = DangerousButtonCombinationsExample)
  example("Accept Buttons", content = AcceptButtonCombinations)
  example("Warning Buttons", content = WarningButtonCombinations)
  example("Toggle Buttons", content = ButtonsRowExample)
  example("Split Buttons", content = ButtonExample7)
  // This example and the two ghost examples wrap their content in a Column or Row built here,
  // instead of passing it directly.
  example("Split Button Styles") {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), content = SplitButtonsColumnContent)
  }
  example("Menu Button", content = ButtonExample8)
  example("Ghost Buttons") {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
      // ButtonExample9Row1 and ButtonExample9Row2 are called with settingsIcon, and their results
      // become each Row's content.
      Row(verticalAlignment = Alignment.CenterVertically, content = ButtonExample9Row1(settingsIcon))
      Row(verticalAlignment = Alignment.CenterVertically, content = ButtonExample9Row2(settingsIcon))
    }
  }
  example("Ghost Toggle Buttons") {
    Row(verticalAlignment = Alignment.CenterVertically, content = ButtonsRowContent(settingsIcon))
  }
}

/**
 * The key is read by the ghost examples above, by iconOptions and by the icon combinations below.
 */
private val settingsIcon = ThemeKey<String>("icons.settings")

/** The icons and hints the toggle buttons are shown with, each icon with each hint. */
internal val iconOptions: List<ThemeKey<String>> = listOf(settingsIcon, ThemeKey("icons.link"))
/**
 * The null entry is the option without a hint, so there are three options in all.
 */
internal val hintTextOptions: List<String?> = listOf(null, "Hint", "⌘K")

/** A button of one kind and size, as a combination draws it. */
typealias ButtonVariant = (ElnoviaContext, String, ThemeKey<String>?, IconSide, String?, Boolean, Boolean) -> Unit

/**
 * One row per variant, largest first, each showing the same combinations: plain, with an icon at
 * the start and at the end, with a hint, disabled, and loading.
 */
fun ElnoviaContext.ButtonCombinations(vararg variants: ButtonVariant) {
  Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
    for (variant in variants) {
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Arguments follow ButtonVariant's order: text, icon key, icon side, hint, then two flags.
        // The fifth call clears the first flag and the sixth sets the second, which the doc above
        // names disabled and loading. IconSide.Start is still passed when the icon is null.
        variant(this, "Button", null, IconSide.Start, null, true, false)
        variant(this, "Button", settingsIcon, IconSide.Start, null, true, false)
        variant(this, "Button", settingsIcon, IconSide.End, null, true, false)
        variant(this, "Button", null, IconSide.Start, "⌘K", true, false)
        variant(this, "Button", null, IconSide.Start, null, false, false)
        variant(this, "Button", null, IconSide.Start, null, true, true)
      }
    }
  }
}

/**
 * JvmName keeps this Array overload from clashing on the JVM with the vararg one, whose parameter
 * is also an array. This overload only spreads the array into the vararg version.
 */
@JvmName("ButtonCombinationsOf")
fun ElnoviaContext.ButtonCombinations(variants: Array<ButtonVariant>) = ButtonCombinations(*variants)

/** One split button in [style] with three actions; [additionalLabelText] lengthens its label. */
fun ElnoviaContext.SplitButtonExample(style: SplitButtonStyle, additionalLabelText: String = "") {
  // The label and firstClick belong to the button itself, while the other three actions go in as
  // MenuItem actions. All handlers are empty.
  SplitButton(
    text = "Action 1$additionalLabelText",
    style = style,
    actions = listOf(MenuItem.Action("Action 2") {}, MenuItem.Action("Action 3") {}, MenuItem.Action("Action 4") {}),
    firstClick = {},
  )
}

// The combinations' buttons do nothing when clicked.
internal val ButtonContent: HandlerScope.() -> Unit = {}
internal val LargeButtonContent: HandlerScope.() -> Unit = {}
internal val SmallButtonContent: HandlerScope.() -> Unit = {}
internal val DangerousButtonContent: HandlerScope.() -> Unit = {}
internal val LargeDangerousButtonContent: HandlerScope.() -> Unit = {}
internal val SmallDangerousButtonContent: HandlerScope.() -> Unit = {}
internal val LargeAcceptButtonContent: HandlerScope.() -> Unit = {}
