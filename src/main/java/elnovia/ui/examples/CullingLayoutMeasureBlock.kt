/*
 * Measures the culling layout at its minimum size and hands placement to ViewportIdentityLayout,
 * which receives the IntRect.
 */
package elnovia.ui.examples

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.ui.layout.CullingLayoutMeasureScope

internal object CullingLayoutMeasureBlock : (CullingLayoutMeasureScope, Constraints) -> MeasureResult {
  override fun invoke(scope: CullingLayoutMeasureScope, constraints: Constraints): MeasureResult {
    // Only the minimum is used, so constraints of 0..400 wide give a layout 0 wide; height works
    // the same way.
    val width: Int = constraints.minWidth
    val layoutBlock: ElnoviaContext.(IntRect) -> Unit = RTclosure(arrayOf(), ViewportIdentityLayout) as ElnoviaContext.(IntRect) -> Unit
    return scope.layout(width, constraints.minHeight, placementBlock = layoutBlock)
  }
}
