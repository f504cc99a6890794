package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery

/**
 * Delegates to the JVM implementation; elnoviaExamples spreads the returned array before sorting.
 */
fun platformSpecificExamples(): Array<Gallery> = platformSpecificExamplesJvm()
