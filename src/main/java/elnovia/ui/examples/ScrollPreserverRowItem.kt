package elnovia.ui.examples

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RuntimeKt

internal object ScrollPreserverRowItem : Function1<RowScope, Unit> {
    override fun invoke(rowScope: RowScope) {
        // This draws ten 100dp red boxes, one for each j in 1..10.
        for (j in 1 until 11) {
            // Each box gets its own enter/exit pair of scope 1337. The cast requires rowScope to
            // also be a ElnoviaContext.
            RuntimeKt.RTenterScope(rowScope as ElnoviaContext, 1337)
            val modifier = Modifier
            BoxKt.Box(
                rowScope,
                BackgroundKt.`background_bw27NRU$default`(SizeKt.size_3ABfNKs(modifier, 100.dp), Color.Red, null, 2, null)
            )
            RuntimeKt.RTexitScope(rowScope)
        }
    }
}
