/*
 * Shows a popup that is toggled by clicking its anchor, with visibility held in one boolean state
 * cell that withCloseablePopup reads as isShown.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.modifiers.clickable
import elnovia.state
import elnovia.ui.components.withCloseablePopup

/**
 * Clicking the anchor negates the cell's previous value, so clicks alternately show and hide the
 * popup, which starts hidden.
 */
val uiPopupExample4 : ElnoviaUi = {
  val popupIsShown = state { false }

  withCloseablePopup(
    isShown = popupIsShown,
    content = {
      UiText("I am a Popup", color = Color.White,
        modifier = Modifier
          .background(Color.Blue)
          .padding(horizontal = 2.dp, vertical = 5.dp))
    },
    anchor = {
      UiText("Click Me!", color = Color.White,
        modifier = Modifier
          .clickable({ popupIsShown.update { prev -> !prev } })
          .background(Color.Red)
          .padding(horizontal = 15.dp, vertical = 30.dp))
    }
  )
}
