/*
 * Renders a half-transparent green 40 dp square, centered in a Box, with a regular-thickness gray
 * border modifier handed to withModifier around it.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

fun ElnoviaContext.BorderedGreenBoxFirst() {
  withModifier(Modifier.border(Thickness.regular, Color.Gray)) {
    // Centering only shows when the outer Box gets more room than the 40 dp square it wraps.
    Box(contentAlignment = Alignment.Center) {
      Box(modifier = Modifier.background(Color.Green.applyAlpha(0.5f)).size(40.dp))
    }
  }
}
