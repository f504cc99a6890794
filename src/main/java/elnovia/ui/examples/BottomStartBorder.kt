/*
 * Wraps the bottomStartAlignment example in a gray outline of the theme's regular thickness,
 * making the Box's bounds visible.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import fleet.compose.theme.components.Thickness
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

internal val bottomStartBorder: ElnoviaContext.() -> Unit =
  {
    withModifier(Modifier.border(Thickness.regular, Color.Gray), content = bottomStartAlignment)
  }
