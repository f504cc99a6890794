/*
 * Defines the 40dp half-transparent green square shown inside the bottom-start Box.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ElnoviaBoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.graphics.applyAlpha

/**
 * Its receiver is ElnoviaBoxScope, matching the content parameter of the Box in
 * bottomStartAlignment.
 */
internal val bottomStartBox: ElnoviaBoxScope.() -> Unit =
  {
    Box(Modifier.background(Color.Green.applyAlpha(0.5F)).size(40.dp))
  }
