/*
 * Builds a gallery page that shows shortcut badges in two ways: standalone, and embedded in a
 * sentence. The first example places the same six shortcuts in two columns, default size on the
 * left and small on the right, so each row compares the two sizes. The second example reserves a
 * placeholder in an annotated string and draws a small badge into it.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.buildThemedAnnotatedString
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.model.CommonTrigger
import elnovia.model.FleetActionIds
import elnovia.ui.components.ShortcutView
import elnovia.ui.components.ShortcutViewSize

/**
 * The second argument is looked up by this file's name, so renaming the file means changing that
 * string too.
 */
fun shortcutExamples(): Gallery = gallery(
  "Shortcuts",
  ElnoviaExamples.sourceCodeForFile("Shortcuts.kt")
) {
  example("Shortcut Views") {
    Row(horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)) {
      Column(verticalArrangement = Arrangement.Absolute.spacedBy(8.dp)) {
        ShortcutView(CommonTrigger.Cancel)
        ShortcutView(CommonTrigger.CloseTab)
        ShortcutView(FleetActionIds.EditSettingsFile.id)
        ShortcutView(CommonTrigger.ReplaceOne)
        ShortcutView(CommonTrigger.ResizeWindow)
        // A plain list of strings, here a single slash, is accepted in place of a trigger or
        // action id.
        ShortcutView(listOf("/"))
      }
      Column(verticalArrangement = Arrangement.Absolute.spacedBy(8.dp)) {
        ShortcutView(CommonTrigger.Cancel, ShortcutViewSize.SMALL)
        ShortcutView(CommonTrigger.CloseTab, ShortcutViewSize.SMALL)
        ShortcutView(FleetActionIds.EditSettingsFile.id, ShortcutViewSize.SMALL)
        ShortcutView(CommonTrigger.ReplaceOne, ShortcutViewSize.SMALL)
        ShortcutView(CommonTrigger.ResizeWindow, ShortcutViewSize.SMALL)
        ShortcutView(listOf("/"), ShortcutViewSize.SMALL)
      }
    }
  }
  example("Shortcuts Inside The Text") {
    // This tag must equal both the id passed to appendInlineContent and the key in the
    // inlineContent map, or the badge will not be drawn in the text.
    val shortcutTag = "[shortcut]"

    val text = buildThemedAnnotatedString {
      text("Additionally, you can open the “Go to Action” popup by pressing ")
      builder.appendInlineContent(shortcutTag)
      text(", where you can type commands or actions to navigate through your workflow.")
    }

    // The placeholder is a fixed 40 sp wide whatever the shortcut's length, while its height of 1
    // em follows the font size and is centered on the text line.
    UiText(
      text = text,
      style = TextStyleKeys.defaultMultiline,
      paragraphStyle = NoriaParagraphStyle.multiline,
      inlineContent = mapOf(
        shortcutTag to InlineTextContent(
          Placeholder(
            width = 40.sp,
            height = 1.em,
            PlaceholderVerticalAlign.TextCenter
          )
        ) {
          // Drawn inside the space the placeholder reserves.
          ShortcutView(
            FleetActionIds.ShowGotoActionPanel.id,
            ShortcutViewSize.SMALL
          )
        }
      )
    )
  }
}
