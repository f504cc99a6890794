/*
 * Draws a live preview of the two-layer shadow by reading each MutableState's current value and
 * converting Dp lengths to pixels with the context's density. From these values it builds one
 * Shadow for the primary layer and one for the border layer, applies both to a 240dp box through
 * testShadow, and adds a 32dp spacer after the box.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.density
import fleet.compose.theme.ui.stringToColor
import fleet.compose.theme.ui.testShadow
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Takes the same eleven holders as the controls column, but in a different constructor order, so
 * positional arguments do not line up between the two classes.
 */
internal class ShadowPreviewColumn(private val primaryColor: MutableState<String>, private val primaryOffsetX: MutableState<Dp>, private val primaryOffsetY: MutableState<Dp>, private val primaryBlurRadius: MutableState<Dp>, private val borderColor: MutableState<String>, private val borderOffsetX: MutableState<Dp>, private val borderOffsetY: MutableState<Dp>, private val borderBlurRadius: MutableState<Dp>, private val primarySpreadRadius: MutableState<Dp>, private val borderSpreadRadius: MutableState<Dp>, private val borderRadius: MutableState<Dp>) : Function1<ColumnScope,Unit> {
    override fun invoke(columnScope: ColumnScope) {
        // The column scope is the Elnovia context of the enclosing column
        val context = columnScope as ElnoviaContext
        RTenterScope(context, 1423)
        val density = context.density
        RTexitScope(context)
        // toPx scales a Dp by the density, so at density 2.0 an 8dp offset becomes 16f px and a
        // 12dp blur becomes 24f px.
        with(density) {
            // Unparsable colors fall back to red
            val primaryShadow = Shadow(color = stringToColor(primaryColor.value) ?: Color.Red, offset = Offset(
                primaryOffsetX.value.toPx(), primaryOffsetY.value.toPx()),
                blurRadius = primaryBlurRadius.value.toPx())
            val borderShadow = Shadow(color = stringToColor(borderColor.value) ?: Color.Red, offset = Offset(
                borderOffsetX.value.toPx(), borderOffsetY.value.toPx()),
                blurRadius = borderBlurRadius.value.toPx())
            RTenterScope(context, 1424)
            // The spread radii and the corner radius are passed in pixels too, because the Float
            // overload of RoundedCornerShape takes its corner size in pixels.
            context.Box(modifier = Modifier.size(240.dp).testShadow(primaryShadow = primaryShadow, borderShadow = borderShadow, primarySpreadRadius =
                primarySpreadRadius.value.toPx(), borderSpreadRadius = borderSpreadRadius.value.toPx(), shape = RoundedCornerShape(
                borderRadius.value.toPx())))
            RTexitScope(context)
        }
        RTenterScope(context, 1425)
        context.Spacer(modifier = Modifier.height(32.dp))
        RTexitScope(context)
    }
}
