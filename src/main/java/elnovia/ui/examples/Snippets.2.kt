package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.snippets.Snippet
import fleet.compose.theme.components.snippets.SnippetStyle
import fleet.compose.theme.text.NoriaParagraphStyle

/**
 * The source shown with this gallery is looked up by the literal file name, so this string must
 * change if the file is renamed.
 */
fun snippetExamples(): Gallery = gallery("Snippets", ElnoviaExamples.sourceCodeForFile("Snippets.kt")) {
  example {
    Column {
      Row {
        // The four rows differ only in SnippetStyle and share the same text, so the styles can be
        // compared side by side. Both content lambda parameters are unused.
        Snippet("Test snippet", style = SnippetStyle.DEFAULT) { _, _ ->
          UiText(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier.padding(4.dp))
        }
      }
      Row {
        Snippet("Test snippet", style = SnippetStyle.POSITIVE) { _, _ ->
          UiText(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier.padding(4.dp))
        }
      }
      Row {
        Snippet("Test snippet", style = SnippetStyle.DANGEROUS) { _, _ ->
          UiText(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier.padding(4.dp))
        }
      }
      Row {
        Snippet("Test snippet", style = SnippetStyle.AI) { _, _ ->
          UiText(
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
            paragraphStyle = NoriaParagraphStyle.multiline,
            modifier = Modifier.padding(4.dp))
        }
      }
    }
  }
  example {
    Column {
      Row {
        // The fixed 160.dp width keeps the label column the same size no matter how long its text
        // is.
        UiText("Only title", modifier = Modifier.width(160.dp))
        // No style argument is passed here, unlike the rows above.
        Snippet("Header") { _, _ ->
          UiText("Test", modifier = Modifier.padding(4.dp))
        }
      }
    }
  }
}
