/*
 * Holds one progress example's title, optional subtitles and indicator type, which defaults to
 * Loading.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType

internal data class ProgressExample(
    val title: String,
    val subtitles: List<String>?,
    val indicatorType: ProgressSnippetIndicatorType = ProgressSnippetIndicatorType.Loading,
)
