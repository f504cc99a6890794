package elnovia.ui.examples

/**
 * The JVM supplies the source; null means no source was found.
 */
fun getSourceCodeForFile(
  fileName: String
): String? = getSourceCodeForFileJvm(fileName)
