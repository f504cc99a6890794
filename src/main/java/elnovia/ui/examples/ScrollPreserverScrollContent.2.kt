package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RuntimeKt

internal object ScrollPreserverScrollContent : Function1<ElnoviaContext, Unit> {
    override fun invoke(scope: ElnoviaContext) {
        RuntimeKt.RTenterScope(scope, 1339)
        val modifier = Modifier
        val modifier1 = PaddingKt.`padding_VpY3zN4$default`(modifier, 0.0F, 10.dp, 1, null)
        // The content is roughly 10 × (100 + 20) + 9 × 8 + 20 = 1292dp tall, well above the 100dp
        // cap, so it scrolls.
        ColumnKt.`Column$default`(
            scope, modifier1, Arrangement.spacedBy_0680j_4(
                8.dp
            ), null, false,
            RuntimeKt.RTclosure(arrayOf(), ScrollPreserverColumnItems), 12, null
        )
        RuntimeKt.RTexitScope(scope)
    }
}
