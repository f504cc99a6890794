package elnovia.ui.examples

import androidx.compose.runtime.MutableState
import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType
import fleet.compose.theme.components.snippets.ProgressSnippetListItem
import kotlinx.coroutines.delay

// Every two seconds shows the next title/subtitle and lists the examples reached so far.
internal suspend fun cycleProgressSnippets(progressExamples: List<ProgressExample>, title: MutableState<String>, indicatorType: MutableState<ProgressSnippetIndicatorType>, subtitle: MutableState<String?>, items: MutableState<List<ProgressSnippetListItem>>) {
  var titleIndex: Int = 0
  var subtitleIndex: Int = 0
  while (true) {
    delay(2000)
    // The list must be non-empty, or index 0 throws. A non-null subtitles list must also be
    // non-empty, or get(0) throws.
    var progressExample: ProgressExample = progressExamples[titleIndex]
    val shownIndex = titleIndex
    title.value = progressExamples[titleIndex].title
    indicatorType.value = progressExamples[titleIndex].indicatorType
    subtitle.value = progressExamples[titleIndex].subtitles?.get(subtitleIndex)
    // Steps through subtitles before titles, then wraps to the start. With the example data: three
    // ticks on "Searching", one on "Executing" with no subtitle, then "Searching" again.
    if (progressExample.subtitles != null 
      && progressExample.subtitles.size - 1 > subtitleIndex) subtitleIndex++
    else if (progressExamples.size - 1 > titleIndex) {
      titleIndex++
      subtitleIndex = 0
    } else {
      titleIndex = 0
      subtitleIndex = 0
    }
    // Built from the index of the example shown on this tick. Only the item at shownIndex keeps
    // its own indicator; earlier ones show Done. Keys are list positions.
    items.value = progressExamples.take(shownIndex + 1).mapIndexed({ index: Int, progress: ProgressExample ->
      ProgressSnippetListItem(key = index.toString(), title = progress.title, indicatorType = if (index == shownIndex) progress.indicatorType else ProgressSnippetIndicatorType.Done, action = {

      })
    })
  }
}
