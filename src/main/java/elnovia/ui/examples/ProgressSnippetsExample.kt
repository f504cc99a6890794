/*
 * Renders a Column in a scope keyed 1601, entered before and exited after; its content is
 * ProgressSnippetsColumnContent wrapped by RTclosure with no captured values, then cast to the
 * ColumnScope lambda type.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope

import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ProgressSnippetsExample : Function1<ElnoviaContext, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(example: ElnoviaContext) {
    RTenterScope(example, 1601)
    example.Column(content = RTclosure(arrayOf<Any?>(), ProgressSnippetsColumnContent) as (ColumnScope) -> Unit)
    RTexitScope(example)
  }
}
