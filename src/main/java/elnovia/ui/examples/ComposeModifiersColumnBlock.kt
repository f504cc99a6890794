/*
 * Lays out the modifier examples in a Column with 20 dp between children, with the call wrapped in
 * runtime scope 601 so that entering and exiting stay paired.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ComposeModifiersColumnBlock : (ElnoviaContext) -> Unit {
  override fun invoke(example: ElnoviaContext) {
    RTenterScope(example, 601)
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(20.dp)
    // Each call to the inner lambda returns a new block that renders CornerPreviewRow with the
    // edges, top and bottom it was given.
    val content: ColumnScope.() -> Unit = RTclosure(arrayOf(), ComposeModifiersExamplesColumnContent { edges, top, bottom -> { CornerPreviewRow(edges, top, bottom) } }) as ColumnScope.() -> Unit
    example.Column(verticalArrangement = verticalArrangement, content = content)
    RTexitScope(example)
  }
}
