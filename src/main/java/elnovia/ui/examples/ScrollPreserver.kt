/*
 * Builds the "Scroll" gallery from the source text looked up for ScrollPreserver.kt and the
 * ScrollPreserverItems entries.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

fun scrollPreserverExamples(): Gallery {
    return gallery("Scroll", ElnoviaExamples.sourceCodeForFile("ScrollPreserver.kt"), ScrollPreserverItems)
}
