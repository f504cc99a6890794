/*
 * Supplies a reusable composable body that draws a fixed white label on a blue, lightly padded
 * background, for use as popup content.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText

val uiPopupButtonContent : ElnoviaUi =  {
  UiText(
    "I am a Popup", color = Color.White,
    modifier = Modifier
      .background(Color.Blue)
      .padding(horizontal = 2.dp, vertical = 1.dp)
  )
}
