package elnovia.ui.examples

import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType

/**
 * Each example call registers one titled entry in this gallery.
 */
val progressSnippetExamples = gallery {
  example("Static Example") {
    StaticExampleContent()
  }

  // Entries run from a default-indicator step through two Searching steps to a Done step; only the
  // last two carry subtitles.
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
  example("Animated Example") {
    animatedProgressExamples.AnimatedExampleContent()
  }

  example("Header Indicators") {
    HeaderIndicatorsContent()
  }

  example("Header Texts") {
    HeaderTextsContent()
  }

  example("Contents") {
    ContentsContent()
  }
}
