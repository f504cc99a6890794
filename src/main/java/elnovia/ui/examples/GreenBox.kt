package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext

/**
 * Plain 40dp square in half-opacity green, taking a ElnoviaContext receiver rather than BoxScope.
 */
internal val greenBox: ElnoviaContext.() -> Unit =
  {
    Box(Modifier.background(Color.Green.applyAlpha(0.5F)).size(40.dp))
  }
