/*
 * Launches the gallery viewer on the list that ElnoviaExamples.elnoviaExamples returns.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.showGalleries

fun main() = showGalleries(ElnoviaExamples.elnoviaExamples())
