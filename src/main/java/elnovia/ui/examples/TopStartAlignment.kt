/*
 * Pins topStartBox to the top-start corner of a Box, top-left in left-to-right layouts.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import elnovia.ElnoviaContext

internal val topStartAlignment: ElnoviaContext.() -> Unit =
  {
    Box(contentAlignment = Alignment.TopStart, content = topStartBox)
  }
