/*
 * Draws one item as a centered text label and, when that item is the selected one, publishes its
 * position as the shared scroll anchor. The layout callback stores the item's coordinates in a
 * remembered reference, and the content block reads them back to build the anchor. Each remembered
 * or density read sits between a matching RTenterScope and RTexitScope pair.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import fleet.compose.theme.components.UiText
import fleet.compose.theme.density
import fleet.multiplatform.shims.AtomicRef
import fleet.util.UID
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.remember
import elnovia.ui.core.ScrollAnchor
import elnovia.ui.withModifier

internal class ScrollPreserverContent(val selected: UID?, val item: UID, val scrollPreserverAnchor: AtomicRef<ScrollAnchor?>) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    RTenterScope(context, 1318)
    // Kept across calls through context.remember, so the positioning callback and the anchor code
    // below share one reference.
    val coordinates = context.remember {
      AtomicRef<LayoutCoordinates?>(null)
    }
    RTexitScope(context)
    RTenterScope(context, 1321)
    val modifier = Modifier.onGloballyPositioned(RTclosure(coordinates){ it: LayoutCoordinates ->
      coordinates.set(it)
    })
    context.withModifier(modifier, RTclosure(selected, item, scrollPreserverAnchor, coordinates){
      // The selected item publishes its position as the anchor the scroll position is kept around
      if (selected != null && selected == item) {
        RTenterScope(this, 1319)
        val density = this.density
        RTexitScope(this)
        // A positioning pass must already have stored coordinates, or the !! throws. The offset is
        // positionInParent turned into dp with the current density. The reference itself is passed
        // in, so later reads of the anchor see newer positions.
        scrollPreserverAnchor.set(ScrollAnchor(
          selected, density.run { coordinates.get()!!.positionInParent().toDpOffset() }, coordinates))
      }
      Box(contentAlignment = Alignment.Center, content = RTclosure(item){
        RTenterScope(this, 1320)
        UiText(item.id)
        RTexitScope(this)
      })
    })
    RTexitScope(context)
  }
}
