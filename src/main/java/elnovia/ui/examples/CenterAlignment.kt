/*
 * Centers centerBox both horizontally and vertically within a Box.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import elnovia.ElnoviaContext

internal val centerAlignment: ElnoviaContext.() -> Unit =
  {
    Box(contentAlignment = Alignment.Center, content = centerBox)
  }
