package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

/**
 * Boxes outlined with the theme's regular border thickness.
 */
fun borderExamples(): Gallery = gallery("Borders", ElnoviaExamples.sourceCodeForFile("Borders.kt")) {
  example { BorderedGreenBoxFirst() }
  example { BorderedGreenBoxSecond() }
}
