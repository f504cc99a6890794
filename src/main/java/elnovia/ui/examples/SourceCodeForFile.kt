package elnovia.ui.examples

/**
 * Each platform supplies the actual; null means no source was found.
 */
expect fun getSourceCodeForFile(
  fileName: String
): String?
