/*
 * Reads four MutableState holders when invoked and draws one icon-less ProgressSnippet from their
 * current values. It therefore shows whatever a writer such as cycleProgressSnippets last stored.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import fleet.compose.theme.components.snippets.ProgressSnippet
import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType
import fleet.compose.theme.components.snippets.ProgressSnippetListItem
import elnovia.ElnoviaContext

internal class ProgressSnippetColumnContent(private val indicatorType: MutableState<ProgressSnippetIndicatorType>, private val title: MutableState<String>, private val subtitle: MutableState<String?>, private val items: MutableState<List<ProgressSnippetListItem>>) : (ColumnScope) -> Unit {
  /**
   * The scope must really be an ElnoviaContext; otherwise the cast throws ClassCastException.
   */
  override fun invoke(columnScope: ColumnScope) {
    (columnScope as ElnoviaContext).ProgressSnippet(indicatorType = indicatorType.value, title = title.value, icon = null, subtitle = subtitle.value, items.value)
  }
}
