package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

/**
 * The gallery's name and source, with no examples.
 */
fun composeBlendModesGallery(): Gallery = gallery("Compose Blend Modes", ElnoviaExamples.sourceCodeForFile("ComposeBlendModes.kt")) {}
