/*
 * Lays out the modifier examples in a column with 20 dp between children, built by
 * ComposeModifiersExamplesColumnContent from a ComposeModifiersRowContent reference.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

internal fun ElnoviaContext.ComposeModifiersExample() {
    Column(verticalArrangement = Arrangement.spacedBy(20.dp), content = ComposeModifiersExamplesColumnContent(::ComposeModifiersRowContent))
}
