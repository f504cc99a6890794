/*
 * Places bottomStartBox at the bottom-start corner of a Box, bottom-left in left-to-right layouts.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import elnovia.ElnoviaContext

internal val bottomStartAlignment: ElnoviaContext.() -> Unit =
  {
    Box(contentAlignment = Alignment.BottomStart, content = bottomStartBox)
  }
