/*
 * Reads a bundled source file from the module of ElnoviaExamples as text, or returns null if
 * absent.
 */
package elnovia.ui.examples

import fleet.util.multiplatform.Actual

@Actual("getSourceCodeForFile")
fun getSourceCodeForFileJvm(
  fileName: String
): String? {
  return ElnoviaExamples::class.java.module
    .getResourceAsStream("/elnovia/ui/examples/originalSources/$fileName")
    ?.use { it.readAllBytes() }
    ?.decodeToString()
}
