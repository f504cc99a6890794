/*
 * Builds the content of a box that moves with a pointer offset state and holds a culling layout
 * which marks its own visible area. The outer modifier draws cyan at the unmoved spot. It then
 * shifts by offsetState and draws blue at the shifted spot, sized 50dp with 10dp padding. Inside,
 * a scope is entered and CullingLayout measures at the full max constraints. Its placement block
 * fills yellow and lays a half-transparent magenta box over the visible bounds, and then the scope
 * is exited.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.absolutePhysicalPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.layout.CullingLayout
import elnovia.ui.layout.CullingLayoutMeasureScope

class ComposePointerInputModifiersBoxContent(private val offsetState: MutableState<Offset>) : Function1<BoxScope, Unit> {
  override fun invoke(box: BoxScope) {
    val context = box as ElnoviaContext
    // Modifiers apply from outer to inner, so the cyan background stays at the original position
    // while the blue one moves with the offset. The state is read inside the offset lambda when
    // that lambda runs, not here.
    val modifier = Modifier
      .background(Color.Cyan)
      .offset(
        offset = RTclosure(
          arrayOf<Any>(),
          { offsetState.value.round() })
      )
      .background(Color.Blue)
    context.Box(modifier.size(50.dp).padding(10.dp), content = RTclosure(
      arrayOf<Any>(),
      fun(cullingBox: BoxScope) {
        RTenterScope(cullingBox as ElnoviaContext, 651)
        (cullingBox as ElnoviaContext).CullingLayout(measure = RTclosure(
          arrayOf<Any>(),
          fun(layoutScope: CullingLayoutMeasureScope, constraints: Constraints): MeasureResult =
            layoutScope.layout(constraints.maxWidth, constraints.maxHeight, placementBlock = RTclosure(
              arrayOf<Any>(),
              fun(layoutContext: ElnoviaContext, visibleBounds: IntRect) {
                layoutContext.Box(Modifier.fillMaxSize().background(Color.Yellow), content = RTclosure(
                  arrayOf<Any>(visibleBounds),
                  fun(boundsBox: BoxScope) {
                    // The magenta box is inset by the visible bounds' left and top and sized to
                    // their width and height, converted from pixels to dp. For bounds from 10,10
                    // to 40,30 it covers a 30 by 20 pixel area starting at 10,10.
                    RTenterScope(boundsBox as ElnoviaContext, 650)
                    (boundsBox as ElnoviaContext).Box(Modifier
                                                      .absolutePhysicalPadding(visibleBounds.left, visibleBounds.top)
                                                      .size(layoutScope.toDp(visibleBounds.width), layoutScope.toDp(visibleBounds.height))
                                                      .background(
                                                        Color.Magenta.applyAlpha(0.5f)
                                                      ))
                    RTexitScope(boundsBox as ElnoviaContext)
                  }
                ))
              }
            ))
        ))
        RTexitScope(cullingBox as ElnoviaContext)
      }
    ))
  }
}
