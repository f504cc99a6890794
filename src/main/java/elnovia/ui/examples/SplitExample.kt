/*
 * Provides two column-based entry points for the split example: a lambda and a Function1 object.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

val SplitExample: ElnoviaContext.() -> Unit = {
    Column { SplitExampleColumn() }
}

internal object RatioSplitExample : Function1<ElnoviaContext, Unit> {
   override fun invoke(scope: ElnoviaContext) {
      // RTenterScope and RTexitScope must stay paired around the Column call, with the same scope
      // passed to both.
      RTenterScope(scope, 1660)
      scope.Column(content = RTclosure(arrayOf(), SplitColumnContent))
      RTexitScope(scope)
   }
}
