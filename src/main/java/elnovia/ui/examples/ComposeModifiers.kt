/*
 * Builds the "Compose Modifiers" gallery from ComposeModifiersGallery, paired with the source text
 * looked up for ComposeModifiers.kt.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

fun composeModifiersExamples(): Gallery =
  gallery(
    "Compose Modifiers",
    ElnoviaExamples.sourceCodeForFile("ComposeModifiers.kt"),
    ComposeModifiersGallery
  )
