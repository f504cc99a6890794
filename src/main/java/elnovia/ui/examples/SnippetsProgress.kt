/*
 * Builds a gallery of progress-snippet examples and supplies a helper that turns a count into
 * numbered list items. The gallery's source code is looked up under this file's own name. Most
 * entries reuse prebuilt content values. The "Searching and Executing" entry creates its own
 * remembered title, subtitle, indicator and item states. A launched coroutine receives those
 * states while a column reads them.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType
import fleet.compose.theme.components.snippets.ProgressSnippetListItem

fun progressSnippetExamples(): Gallery = gallery(
  name = "Snippet Progress",
  sourceCode = ElnoviaExamples.sourceCodeForFile("SnippetsProgress.kt")
) {
  example("Static Example", content = ProgressExampleContent)

  // Four steps in order; the first omits indicatorType, so it takes ProgressExample's default.
  val animatedProgressExamples = listOf(
    ProgressExample(
      title = "Commiting changes...",
      subtitles = null,
    ),
    ProgressExample(
      title = "Analyzing project state...",
      subtitles = null,
      indicatorType = ProgressSnippetIndicatorType.Searching,
    ),
    ProgressExample(
      title = "Fetching modified files...",
      subtitles = listOf("Theme.kt", "dark.json", "light.json", "ProgressSnippet.kt"),
      indicatorType = ProgressSnippetIndicatorType.Searching,
    ),
    ProgressExample(
      title = "Changes has been committed",
      subtitles = listOf("4 files"),
      indicatorType = ProgressSnippetIndicatorType.Done,
    ),
  )
  example("Animated Example", content = ProgressSnippetExamplesBlock(animatedProgressExamples))

  example("Searching and Executing") {
    // Built in the example body, so it is recreated on each recomposition, but the effect below
    // keeps the list from the first composition.
    val progressExamples = listOf(
      ProgressExample(title = "Searching", subtitles = listOf("resolving file paths", "loading images", "analysing project"), indicatorType = ProgressSnippetIndicatorType.Done),
      ProgressExample(title = "Executing", subtitles = null, indicatorType = ProgressSnippetIndicatorType.Done)
    )
    // Remembered so each state survives recomposition and the same objects reach both the effect
    // and the column.
    val title = remember { mutableStateOf("Searching") }
    val subtitle = remember { mutableStateOf<String?>(null) }
    val indicatorType = remember { mutableStateOf<ProgressSnippetIndicatorType>(ProgressSnippetIndicatorType.Done) }
    val items = remember { mutableStateOf(emptyList<ProgressSnippetListItem>()) }

    // Keyed on Unit, so the effect starts once when the example enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
      cycleProgressSnippets(progressExamples, title, indicatorType, subtitle, items)
    }
    Column(content = ProgressSnippetColumnContent(indicatorType, title, subtitle, items))
  }

  example("Header Indicators", content = IndicatorSnippetsExample)

  example("Header Texts", content = ProgressSnippetsExample)

  example("Contents") {
    ProgressExampleBlock()
  }
}

/**
 * For 3 it returns items keyed "1" to "3", titled "Test item 1" to "Test item 3"; zero or a
 * negative count gives an empty list.
 */
@Composable
internal fun snippetListContent(numberOfItems: Int): List<ProgressSnippetListItem> {
  return (1..numberOfItems).map {
    ProgressSnippetListItem(
      key = it.toString(),
      title = "Test item $it",
      indicatorType = ProgressSnippetIndicatorType.Done,
      action = {}
    )
  }
}
