package elnovia.ui.examples

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.snippets.ProgressSnippet
import fleet.compose.theme.components.snippets.ProgressSnippetIndicatorType

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object IndicatorSnippetsColumnContent : Function1<ColumnScope, Unit> {
  override fun invoke(column: ColumnScope) {
    // Any ColumnScope that is not also a ElnoviaContext throws ClassCastException here.
    val context = column as ElnoviaContext
    // One snippet per indicator type, each followed by a spacer; every element gets its own keyed scope.
    for (type in ProgressSnippetIndicatorType.entries) {
      // Each scope is exited before the next opens, and keys 1580 and 1581 repeat on every pass of
      // the loop.
      RTenterScope(context, 1580)
      context.ProgressSnippet(type, "Test title", null, "Subtitle")
      RTexitScope(context)
      RTenterScope(context, 1581)
      context.Spacer(Modifier.height(8.dp))
      RTexitScope(context)
    }
  }
}
