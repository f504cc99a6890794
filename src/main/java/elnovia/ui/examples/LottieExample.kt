/*
 * Makes the "Lottie" gallery page with no examples; its shown source is LottieExample.kt.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

fun lottieExample(): Gallery = gallery("Lottie", ElnoviaExamples.sourceCodeForFile("LottieExample.kt")) {}
