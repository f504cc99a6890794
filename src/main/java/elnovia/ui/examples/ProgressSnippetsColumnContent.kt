/*
 * Lays out nine Done-type progress snippets, each followed by an 8 dp spacer, varying title
 * length, the presence of a subtitle and, once, an icon key. The ColumnScope receiver is cast to
 * ElnoviaContext, so any other scope fails with ClassCastException. Each element sits between
 * RTenterScope and RTexitScope with its own key, running 1583 to 1600 with no repeats, and each
 * scope is exited before the next is entered.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.snippets.ProgressSnippet
import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ProgressSnippetsColumnContent : Function1<ColumnScope, Unit> {
  override fun invoke(column: ColumnScope) {
    // Any ColumnScope that is not also a ElnoviaContext throws ClassCastException here.
    val context = column as ElnoviaContext
    // Every snippet and spacer is rendered in its own keyed scope.
    RTenterScope(context, 1583)
    // Baseline case: short title, with null for both the third argument and the subtitle.
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Short title", null, null)
    RTexitScope(context)
    RTenterScope(context, 1584)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1585)
    // Same nulls as above but a title long enough that it cannot fit on a short line.
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Long title title title title title title title title title title title title title title title title title title title title title title title title", null, null)
    RTexitScope(context)
    RTenterScope(context, 1586)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1587)
    // First case with a subtitle, still with a null third argument.
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Title", null, "And subtitle")
    RTexitScope(context)
    RTenterScope(context, 1588)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1589)
    // The only call whose third argument is a ThemeKey rather than null.
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Title", ThemeKey("icons.file-types.markdown"), "Subtitle with icon")
    RTexitScope(context)
    RTenterScope(context, 1590)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1591)
    // This snippet and the next two share the subtitle and differ only in how many times the title
    // word repeats.
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Title title title title title title title title title title title title title title title title title title", null, "Subtitle")
    RTexitScope(context)
    RTenterScope(context, 1592)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1593)
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Title title title title title title title title title title title title title title title title title title title", null, "Subtitle")
    RTexitScope(context)
    RTenterScope(context, 1594)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1595)
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Title title title title title title title title title title title title title title title title title title title title", null, "Subtitle")
    RTexitScope(context)
    RTenterScope(context, 1596)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1597)
    // Title length matches a nearby case but the subtitle is a single word.
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Title title title title title title title title title title title title title title title title title title title", null, "Text")
    RTexitScope(context)
    RTenterScope(context, 1598)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
    RTenterScope(context, 1599)
    // Both title and subtitle are long here; the subtitle text is passed exactly as written.
    context.ProgressSnippet(ProgressSnippetIndicatorType.Done, "Title title title title title title title title title title title title title title", null, "Subtilte subtitle subtitle subtitle subtitle")
    RTexitScope(context)
    // The last snippet is also followed by a spacer, so the column ends with an 8 dp gap.
    RTenterScope(context, 1600)
    context.Spacer(Modifier.height(8.dp))
    RTexitScope(context)
  }
}
