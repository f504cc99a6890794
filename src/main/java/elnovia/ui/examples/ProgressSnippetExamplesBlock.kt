package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType
import fleet.compose.theme.components.snippets.ProgressSnippetListItem
import elnovia.ElnoviaContext
import elnovia.remember
import kotlinx.coroutines.CoroutineScope

internal class ProgressSnippetExamplesBlock(
    private val progressExamples: List<ProgressExample>,
) : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        // The states are shared with the effect, which updates them, and with the column content, which shows them.
        val title = context.remember(Unit) { mutableStateOf("Title") }
        val subtitle = context.remember(Unit) { mutableStateOf<String?>("Subtitle") }
        val indicatorType = context.remember(Unit) { mutableStateOf(ProgressSnippetIndicatorType.Done) }
        // Items start empty, so the column shows no list entries until the effect assigns some.
        val items = context.remember(Unit) { mutableStateOf<List<ProgressSnippetListItem>>(emptyList()) }

        // The effect takes title before indicatorType, while the content takes indicatorType
        // first; keep each constructor's own argument order.
        context.LaunchedEffect(Unit, ProgressExamplesEffect(progressExamples, title, indicatorType, subtitle, items))

        context.Column(content = ProgressSnippetColumnContent(indicatorType, title, subtitle, items))
    }
}

/** The effect that steps the animated example through [list], writing each step into the shown states. */
internal fun ProgressExamplesEffect(
    list: List<ProgressExample>,
    title: MutableState<String>,
    indicatorType: MutableState<ProgressSnippetIndicatorType>,
    subtitle: MutableState<String?>,
    items: MutableState<List<ProgressSnippetListItem>>,
): suspend CoroutineScope.() -> Unit = { cycleProgressSnippets(list, title, indicatorType, subtitle, items) }
