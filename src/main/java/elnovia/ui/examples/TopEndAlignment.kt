/*
 * Pins topEndBox to the top-end corner, top-right in left-to-right layouts.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import elnovia.ElnoviaContext

internal val topEndAlignment: ElnoviaContext.() -> Unit =
  {
    Box(contentAlignment = Alignment.TopEnd, content = topEndBox)
  }
