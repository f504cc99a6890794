/*
 * Shows a popup beside an anchor on whichever side the user picks from a row of four icon buttons.
 * A place cell and a direction cell are shared: the buttons write them on click, and the bottom of
 * the column reads both and passes them to withPopup inside a PopupPosition. Each button also
 * reads the place cell to mark itself as selected.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace
import elnovia.state
import elnovia.ui.components.PopupPosition
import elnovia.ui.components.withPopup
import elnovia.ui.withModifier

val uiPopupExample3: ElnoviaUi = {
  @Composable
  fun ElnoviaContext.positionedPopup(place: PopupPlace, direction: PopupDirection) {
    // The first lambda is the popup body, and the trailing lambda is the red anchor that the popup
    // is positioned against.
    withPopup(
      {
        UiText("I am Popup", color = Color.White,
               modifier = Modifier
                 .background(Color.Blue)
                 .padding(horizontal = 2.dp, vertical = 5.dp))
      },
      popupPosition = PopupPosition(
        place = place,
        direction = direction
      )
    ) {
      UiText("Popup Anchor", color = Color.White,
             modifier = Modifier
               .background(Color.Red)
               .padding(horizontal = 15.dp, vertical = 30.dp))
    }
  }

  Column {
    Spacer(
      Modifier
        .height(30.dp)
    )
    val position = state { PopupPlace.Left }
    // Top and Bottom start from DefaultPopupDirection; Left and Right start from TopToBottom.
    val direction =
      if (position.read() == PopupPlace.Bottom || position.read() == PopupPlace.Top)
        state(DefaultPopupDirection)
      else
        state { PopupDirection.TopToBottom }
    Row {
      PlaceIcon(direction, position, PopupPlace.Left) {
        UiText(Icons.ic_align_left, color = it)
      }
      PlaceIcon(direction, position, PopupPlace.Top) {
        UiText(Icons.ic_align_top, color = it)
      }
      PlaceIcon(direction, position, PopupPlace.Right) {
        UiText(Icons.ic_align_right, color = it)
      }
      PlaceIcon(direction, position, PopupPlace.Bottom) {
        UiText(Icons.ic_align_bottom, color = it)
      }
    }
    withModifier(Modifier.fillMaxWidth()) {
      // Both cells are read here, so a write from any icon's onClick changes the place and
      // direction given to the popup.
      positionedPopup(position.read(), direction.read())
    }
  }
}

@Composable
private fun ElnoviaContext.PlaceIcon(
  direction: StateCell<PopupDirection>,
  position: StateCell<PopupPlace>,
  myPlace: PopupPlace,
  render: @Composable ElnoviaContext.(contentColor: Color) -> Unit
) {
  val currentPlace = position.read()
  // Remembered once per icon, this starts from whether this side was selected at first
  // composition; the assignment below retargets it to the current selection on every composition,
  // so clicking Top moves Top's target to true and Left's to false.
  val usePopupColors = remember {
    MutableTransitionState(currentPlace == myPlace).apply {
      targetState = false
    }
  }
  usePopupColors.targetState = currentPlace == myPlace

  ElnoviaButton(
    style = ElnoviaButtonStyleRef.LightSmall,
    render = render,
    modifier = Modifier
      .size(20.dp),
    enabled = true,
    usePopupColors = usePopupColors,
    onClick = {
      if (myPlace == PopupPlace.Left || myPlace == PopupPlace.Right) {
        // Only Left and Right reset the direction to TopToBottom, and clicking Top or Bottom keeps
        // the direction cell's current value.
        direction.write(PopupDirection.TopToBottom)
      }
      position.write(myPlace)
    }
  )
}
