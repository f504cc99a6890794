/*
 * Fills a row with three children in order: a controls column, a spacer and a preview column. Each
 * child is emitted between an RTenterScope call, which takes its own distinct integer, and a
 * matching RTexitScope call. Both columns receive the same eleven MutableState instances, so they
 * read and write one shared set of state. Each column's content is a lambda object wrapped by
 * RTclosure together with an array of the states that lambda captures.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Eleven state holders: a corner radius, plus color, blur, spread and x and y offsets for each of
 * two shadows.
 */
class ShadowSettingsRow(
    private val borderRadius: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val primaryColor: androidx.compose.runtime.MutableState<String>,
    private val primaryBlurRadius: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val primarySpreadRadius: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val primaryOffsetX: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val primaryOffsetY: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val borderColor: androidx.compose.runtime.MutableState<String>,
    private val borderBlurRadius: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val borderSpreadRadius: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val borderOffsetX: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>,
    private val borderOffsetY: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>
) : (RowScope) -> Unit {
    override fun invoke(row: RowScope) {
        // The row scope must also be a ElnoviaContext; any other RowScope throws ClassCastException
        // here.
        val context = row as ElnoviaContext

        // Every enter must be closed by RTexitScope on the same context before the next child
        // starts. Keep the pairs balanced when adding or reordering children.
        RTenterScope(context, 1421)
        // The column is 320.dp wide with 4.dp between its children. Its capture array lists the
        // same states, in the same order, as the ShadowControlsColumn arguments.
        context.Column(
            Modifier.width(320.dp),
            Arrangement.spacedBy(4.dp),
            content = RTclosure(
                arrayOf<Any?>(borderRadius, primaryColor, primaryBlurRadius, primarySpreadRadius, primaryOffsetX, primaryOffsetY, borderColor, borderBlurRadius, borderSpreadRadius, borderOffsetX, borderOffsetY),
                ShadowControlsColumn(borderRadius, primaryColor, primaryBlurRadius, primarySpreadRadius, primaryOffsetX, primaryOffsetY, borderColor, borderBlurRadius, borderSpreadRadius, borderOffsetX, borderOffsetY)
            )
        )
        RTexitScope(context)

        RTenterScope(context, 1422)
        // This is a fixed 32.dp horizontal gap between the two columns.
        context.Spacer(Modifier.width(32.dp))
        RTexitScope(context)

        RTenterScope(context, 1426)
        // This column takes the states in a different order than the first. Its capture array
        // follows the ShadowPreviewColumn argument order, not the first column's.
        context.Column(
            content = RTclosure(
                arrayOf<Any?>(primaryColor, primaryOffsetX, primaryOffsetY, primaryBlurRadius, borderColor, borderOffsetX, borderOffsetY, borderBlurRadius, primarySpreadRadius, borderSpreadRadius, borderRadius),
                ShadowPreviewColumn(primaryColor, primaryOffsetX, primaryOffsetY, primaryBlurRadius, borderColor, borderOffsetX, borderOffsetY, borderBlurRadius, primarySpreadRadius, borderSpreadRadius, borderRadius)
            )
        )
        RTexitScope(context)
    }
}
