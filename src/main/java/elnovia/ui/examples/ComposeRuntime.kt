/*
 * Builds the Compose Runtime gallery with this file's source attached and fills it with the
 * runtime examples.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

fun composeRuntimeExamples(): Gallery =
  gallery(
    "Compose Runtime",
    ElnoviaExamples.sourceCodeForFile("ComposeRuntime.kt")
  ) {
    ComposeRuntimeExamples(this)
  }
