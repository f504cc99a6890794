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

internal class ProgressExample(
  val title: String,
  val indicatorType: ProgressSnippetIndicatorType,
  val subtitles: List<String>?
)

fun progressSnippetExamples(): Gallery {
  return gallery(
    title = "Snippet Progress",
    sourceCode = ElnoviaExamples.sourceCodeForFile("SnippetsProgress.kt")
  ) {
    example(ProgressExampleContent)

    example {
      val progressExamples = listOf(
        ProgressExample("Searching", ProgressSnippetIndicatorType.Done, listOf("resolving file paths", "loading images", "analysing project")),
        ProgressExample("Executing", ProgressSnippetIndicatorType.Done, null)
      )
      // Each state is remembered so the cycle's writes survive recomposition. They start on the
      // first example's title and indicator until the first tick, two seconds in.
      val title = remember { mutableStateOf("Searching") }
      val subtitle = remember { mutableStateOf<String?>(null) }
      val indicatorType = remember { mutableStateOf<ProgressSnippetIndicatorType>(ProgressSnippetIndicatorType.Done) }
      val items = remember { mutableStateOf(emptyList<ProgressSnippetListItem>()) }

      // The Unit key never changes, so the loop starts once and runs until this example leaves
      // composition, which cancels it at its next delay. It keeps the list captured on the first
      // composition.
      LaunchedEffect(Unit) {
        cycleProgressSnippets(progressExamples, title, indicatorType, subtitle, items)
      }
      Column(content = ProgressSnippetColumnContent(indicatorType, title, subtitle, items))
    }
  }
}

@Composable
internal fun snippetListContent(numberOfItems: Int): List<ProgressSnippetListItem> {
  // Produces keys "1" to numberOfItems. A count of zero or less gives an empty list.
  return 1.rangeTo(numberOfItems).map {
    ProgressSnippetListItem(
      key = it.toString(),
      title = "Test item $it",
      indicatorType = ProgressSnippetIndicatorType.Done,
      action = {}
    )
  }
}
