/*
 * Registers a gallery titled "Vsync Tester" with one example. The example stacks a usage note, a
 * link to the manual, the vsync tester and the input lag detector in a single column, with 4 dp
 * spacers between them.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ui.components.WebLink

/**
 * Passes the gallery the source fetched by this file's literal name, together with the
 * VSyncTesterGallery body below.
 */
fun vsyncTesterExamples(): Gallery =
  gallery("Vsync Tester", ElnoviaExamples.sourceCodeForFile("VSyncTesterGallery.kt"), VSyncTesterGallery)

/**
 * An object that implements the function type, so it can be passed wherever a Gallery-to-Unit
 * function is expected.
 */
object VSyncTesterGallery : (Gallery) -> Unit {
  override fun invoke(gallery: Gallery) {
    gallery.example("Vsync Tester") {
      Column {
        UiText(
          "Click to toggle animation. When v-sync works smooth, text should looks grey.",
          paragraphStyle = NoriaParagraphStyle.multiline,
        )

        Spacer(Modifier.height(4.dp))
        WebLink("https://www.vsynctester.com/manual.html")
        Spacer(Modifier.height(4.dp))

        vsyncTester()

        Spacer(Modifier.height(4.dp))

        inputLagDetector()
      }
    }
  }
}
