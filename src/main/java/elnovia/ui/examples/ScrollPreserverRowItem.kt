package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

internal object ScrollPreserverRowItem : Function1<RowScope, Unit> {
    override fun invoke(rowScope: RowScope) {
        // This draws ten 100dp red boxes, one for each j in 1..10.
        for (j in 1 until 11) {
            // Each box gets its own enter/exit pair of scope 1337. The cast requires rowScope to
            // also be a ElnoviaContext.
            RTenterScope(rowScope as ElnoviaContext, 1337)
            (rowScope as ElnoviaContext).Box(
                Modifier.size(100.dp).background(Color.Red)
            )
            RTexitScope(rowScope)
        }
    }
}
