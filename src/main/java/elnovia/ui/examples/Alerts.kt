/*
 * Builds a gallery page of sample alert dialogs, each rendered by alertDialog and immediately
 * followed by a UiText caption naming the variant it shows. All samples sit in one Column, so the
 * order of calls fixes the on-screen order: plain dialogs with one, two and four buttons, then the
 * checkbox variant, the "Dangerous" variant, and the long-title and long-text stress cases.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.state
import elnovia.ui.components.AlertDialogAction
import elnovia.ui.components.DoNotAsk
import elnovia.ui.components.alertDialog

/**
 * Returns a Gallery titled "Alerts", paired with whatever ElnoviaExamples.sourceCodeForFile
 * returns for the name "Alerts.kt".
 */
public fun alertsExamples(): Gallery =
  gallery("Alerts", ElnoviaExamples.sourceCodeForFile("Alerts.kt")) {
    example("Alerts") {
      // Each dialog is followed by its caption, and spacedBy puts 4 dp between every pair of
      // adjacent children, dialogs and captions alike.
      Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Positional arguments are title, message, the do-not-ask state (null here), a no-op
        // lambda, and then the actions as trailing arguments.
        alertDialog("Select Home Directory for JDK", "The selected directory is not a valid home for JDK", null, {}, AlertDialogAction.Confirm("OK"))
        UiText("One button")
        alertDialog("Install Required Plugins", "The ‘PHP Support’ plugin requires the ‘PHP‘ and ‘Ini‘ plugins to be installed", null, {}, AlertDialogAction.Cancel("Cancel"), AlertDialogAction.Confirm("Install"))
        UiText("Two buttons")
        // Four actions are passed in the order two Custom, then Cancel, then Confirm.
        alertDialog("Copy Files", "File ‘readme.md’ already exists in directory ‘/Users/username/IdeaProjects/ProjectName/src’", null, {}, AlertDialogAction.Custom("Skip for All"), AlertDialogAction.Custom("Overwrite for All"), AlertDialogAction.Cancel("Skip"), AlertDialogAction.Confirm("Overwrite"))
        UiText("Four buttons")

        // State of the "do not ask again" checkbox shown in the dialog
        val doNotAsk = state { DoNotAsk(true) }
        // This is the only sample that passes the doNotAsk state instead of null, starting from
        // DoNotAsk(true).
        alertDialog("Open Workspace", "Where would you like to open the worksapce ‘demontrationProject1’?", doNotAsk, {}, AlertDialogAction.Custom("New Wnidow"), AlertDialogAction.Confirm("This Window"))
        UiText("With checkbox")

        // Confirm gets an extra true argument here, the only action in the gallery that does,
        // matching the "Dangerous" caption.
        alertDialog("Remove Folder from Workspace", "Do you want to remove `folder-name` from the workspace?", null, {}, AlertDialogAction.Cancel("Cancel"), AlertDialogAction.Confirm("Remove", true))
        UiText("Dangerous")

        // An oversized title with a short message, so only the title length differs from the first
        // sample.
        alertDialog("Lorem ipsum dolor sit amet, consectetur adipiscing elit. In mollis tortor ut risus tristique, in hendrerit nisl elementum. In consequat vehicula nibh, eu ullamcorper ante placerat a. Praesent at felis congue nibh viverra facilisis. Integer condimentum ac risus eget lobortis. Integer dapibus consectetur eros ullamcorper aliquet. ", "The selected directory is not a valid home for JDK", null, {}, AlertDialogAction.Confirm("OK"))
        UiText("Long title")
        // The reverse case: the first sample's title with a very long message.
        alertDialog("Select Home Directory for JDK", "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In mollis tortor ut risus tristique, in hendrerit nisl elementum. In consequat vehicula nibh, eu ullamcorper ante placerat a. Praesent at felis congue nibh viverra facilisis. Integer condimentum ac risus eget lobortis. Integer dapibus consectetur eros ullamcorper aliquet. Etiam maximus at mauris ac consectetur. Suspendisse potenti. Suspendisse potenti. Ut ut ornare leo, vel fermentum eros. Nulla non dignissim sem. Suspendisse id augue posuere, tincidunt justo non, tempus quam. Curabitur arcu eros, auctor non lorem non, cursus feugiat leo. Nulla nec tortor lectus. Ut venenatis luctus mauris. Nulla ut auctor justo. Curabitur sit amet neque risus.", null, {}, AlertDialogAction.Confirm("OK"))
        UiText("Long text")
      }
    }
  }
