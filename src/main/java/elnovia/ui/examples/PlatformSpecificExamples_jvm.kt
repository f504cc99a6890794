/*
 * Supplies the JVM-only galleries, as an array that elnoviaExamples spreads into its list.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.util.multiplatform.Actual

@Actual(linkedTo = "platformSpecificExamples")
fun platformSpecificExamplesJvm(): Array<Gallery> = arrayOf(
  vsyncTesterExamples(),
  htmlExample()
)
