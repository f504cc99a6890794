/*
 * Builds a "Shader" gallery entry from the source lookup for ShaderExample.kt with an empty
 * builder block, while a private object holds a logger.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.util.logging.KLogger
import fleet.util.logging.KLoggers

private object ShaderExample {
  val logger: KLogger = KLoggers.logger(ShaderExample::class)
}

fun shaderExample(): Gallery = gallery("Shader", ElnoviaExamples.sourceCodeForFile("ShaderExample.kt")) {}
