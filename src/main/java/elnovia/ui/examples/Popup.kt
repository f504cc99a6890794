package elnovia.ui.examples

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ElnoviaContext
import elnovia.model.PopupDirection
import elnovia.model.PopupPlace
import elnovia.state
import elnovia.ui.withModifier

fun popupExamples(): Gallery = gallery("Popup", ElnoviaExamples.sourceCodeForFile("Popup.kt")) {
  example("Popup", content = PopupExampleColumn)
  example("Popup Placement", content = uiPopupExample3)
  example("Closeable Popup", content = uiPopupExample4)
}

/**
 * The popup beside its anchor, then the selectors of place and direction and the popup they
 * place. Top and Bottom open sideways and Left and Right downwards or upwards, so each orientation
 * keeps a direction cell of its own.
 */
internal object PopupExampleColumnItems : (ColumnScope) -> Unit {
  override fun invoke(column: ColumnScope) = with(column as ElnoviaContext) {
    PopupWithAnchor(this)
    val position = state { PopupPlace.Bottom }
    val direction =
      if (position.read() == PopupPlace.Bottom || position.read() == PopupPlace.Top) state(DefaultPopupDirection)
      else state { PopupDirection.TopToBottom }
    Row(content = PopupSelectors(position, direction))
    withModifier(Modifier.fillMaxWidth(), PopupCenteredBox(position, direction))
  }
}

/** The anchor of the positioned popup: the same red label as the other popups' anchor. */
internal val PositionedPopupAnchor: (BoxScope) -> Unit = { PopupAnchorText(it as ElnoviaContext) }
