/*
 * Shows an encoded image read from the program's resources through the theme's resource reader,
 * decoding it once per path; a path the reader has no bytes for draws nothing.
 */
package fleet.compose.theme.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalResourceReader
import org.jetbrains.skia.Image as SkiaImage

/** The image at [path] among the program's resources; nothing where there is none. */
fun ElnoviaContext.Image(path: String, modifier: Modifier = Modifier) = emit { ResourceImageOf(path, modifier) }

@Composable
private fun ResourceImageOf(path: String, modifier: Modifier) {
  val reader = LocalResourceReader.current
  // Cached under the path alone, so a different reader for the same path keeps the first bitmap; a
  // null read leaves the bitmap null.
  val bitmap = remember(path) { reader.read(path)?.let { SkiaImage.makeFromEncoded(it).toComposeImageBitmap() } }
  if (bitmap != null) Image(bitmap, path, modifier)
}
