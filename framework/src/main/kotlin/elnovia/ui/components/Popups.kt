package elnovia.ui.components

import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace
import elnovia.ui.layout.MainOverlayHost
import elnovia.ui.layout.OverlayScope
import elnovia.ui.layout.overlay
import androidx.compose.foundation.layout.Box

/** Where a popup opens beside its anchor. */
class PopupPosition(val place: PopupPlace, val direction: PopupDirection)

private fun OverlayScope.placed(position: PopupPosition): Modifier {
  val vertical = position.place.toVerticalAlignment()
  val horizontal = position.place.toHorizontalAlignment()
  return if (vertical != null) Modifier.alignByAnchor(vertical, position.direction.toHorizontalAlignment() ?: androidx.compose.ui.Alignment.Start)
  else Modifier.alignByAnchor(horizontal!!, position.direction.toVerticalAlignment() ?: androidx.compose.ui.Alignment.Top)
}

/** Shows [popupContent] beside [content], at [popupPosition], in the window's overlay layer. */
fun ElnoviaContext.withPopup(
  popupContent: ElnoviaContext.() -> Unit,
  popupPosition: PopupPosition = PopupPosition(PopupPlace.Bottom, PopupDirection.LeftToRight),
  content: ElnoviaContext.() -> Unit,
) = Box(Modifier.overlay(MainOverlayHost) { Box(placed(popupPosition)) { popupContent() } }) { content() }

/** Shows [content] below [anchor] while [isShown] holds true; either may close it by writing false. */
fun ElnoviaContext.withCloseablePopup(isShown: StateCell<Boolean>, content: ElnoviaContext.() -> Unit, anchor: ElnoviaContext.() -> Unit) =
  Box(Modifier.overlay(MainOverlayHost) {
    if (isShown.read()) Box(placed(PopupPosition(PopupPlace.Bottom, PopupDirection.LeftToRight))) { content() }
  }) { anchor() }
