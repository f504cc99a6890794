/*
 * Lays out the editing controls for a two-layer shadow demo as a vertical sequence inside an
 * Elnovia column. Invoking the class with the column's scope emits one corner-radius row, then a
 * labelled group of five rows for the primary shadow, then a labelled group of five rows for the
 * border shadow. Each row receives exactly one of the eleven MutableState holders given to the
 * constructor, passed on by reference. Every emitted element sits between an RTenterScope call and
 * an RTexitScope call on the same context.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Holds one MutableState per shadow parameter, with colors as strings and lengths as Dp; this
 * class never reads their values and only hands each holder to its row.
 */
internal class ShadowControlsColumn(private val borderRadius: MutableState<Dp>, private val primaryColor: MutableState<String>, private val primaryBlurRadius: MutableState<Dp>, private val primarySpreadRadius: MutableState<Dp>, private val primaryOffsetX: MutableState<Dp>, private val primaryOffsetY: MutableState<Dp>, private val borderColor: MutableState<String>, private val borderBlurRadius: MutableState<Dp>, private val borderSpreadRadius: MutableState<Dp>, private val borderOffsetX: MutableState<Dp>, private val borderOffsetY: MutableState<Dp>) : Function1<ColumnScope,Unit> {
    /**
     * Children are emitted strictly top to bottom, so the order of these blocks is the on-screen
     * order; the cast throws ClassCastException if the scope passed in is not an ElnoviaContext.
     */
    override fun invoke(columnScope: ColumnScope) {
        // The column scope is the Elnovia context of the enclosing column
        val context = columnScope as ElnoviaContext
        // Each element gets its own integer scope id and a matching exit call, so adding or moving
        // an element means adding or moving a balanced enter/exit pair with it.
        RTenterScope(context, 1384)
        // RTclosure receives the lambda together with an array of the state it captures, and each
        // array here holds exactly the one holder that its lambda body references; spacedBy puts
        // 4dp between the row's children.
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(borderRadius), fun(row: RowScope) {
            row.BorderRadiusRow(borderRadius = borderRadius)
        }))
        RTexitScope(context)
        RTenterScope(context, 1385)
        // A 32dp gap separates the corner-radius row from the primary group, and the same 32dp
        // gap, label and 4dp gap pattern repeats before the border group.
        context.Spacer(modifier = Modifier.height(32.dp))
        RTexitScope(context)
        RTenterScope(context, 1386)
        context.UiText("Primary shadow")
        RTexitScope(context)
        RTenterScope(context, 1387)
        context.Spacer(modifier = Modifier.height(4.dp))
        RTexitScope(context)
        RTenterScope(context, 1390)
        // The primary rows follow in this order: color, blur radius, spread radius, X offset, Y
        // offset.
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(primaryColor), fun(row: RowScope) {
            row.PrimaryColorRow(primaryColor = primaryColor)
        }))
        RTexitScope(context)
        RTenterScope(context, 1393)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(primaryBlurRadius), fun(row: RowScope) {
            row.PrimaryBlurRadiusRow(primaryBlurRadius = primaryBlurRadius)
        }))
        RTexitScope(context)
        RTenterScope(context, 1396)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(primarySpreadRadius), fun(row: RowScope) {
            row.PrimarySpreadRadiusRow(primarySpreadRadius = primarySpreadRadius)
        }))
        RTexitScope(context)
        RTenterScope(context, 1399)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(primaryOffsetX), fun(row: RowScope) {
            row.PrimaryOffsetXRow(primaryOffsetX = primaryOffsetX)
        }))
        RTexitScope(context)
        RTenterScope(context, 1402)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(primaryOffsetY), fun(row: RowScope) {
            row.PrimaryOffsetYRow(primaryOffsetY = primaryOffsetY)
        }))
        RTexitScope(context)
        RTenterScope(context, 1403)
        context.Spacer(modifier = Modifier.height(32.dp))
        RTexitScope(context)
        RTenterScope(context, 1404)
        context.UiText("Border shadow")
        RTexitScope(context)
        RTenterScope(context, 1405)
        context.Spacer(modifier = Modifier.height(4.dp))
        RTexitScope(context)
        RTenterScope(context, 1408)
        // The border group mirrors the primary group row for row, with each row bound to the
        // border counterpart of the same parameter.
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(borderColor), fun(row: RowScope) {
            row.BorderColorRow(borderColor = borderColor)
        }))
        RTexitScope(context)
        RTenterScope(context, 1411)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(borderBlurRadius), fun(row: RowScope) {
            row.BorderBlurRadiusRow(borderBlurRadius = borderBlurRadius)
        }))
        RTexitScope(context)
        RTenterScope(context, 1414)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(borderSpreadRadius), fun(row: RowScope) {
            row.BorderSpreadRadiusRow(borderSpreadRadius = borderSpreadRadius)
        }))
        RTexitScope(context)
        RTenterScope(context, 1417)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(borderOffsetX), fun(row: RowScope) {
            row.BorderOffsetXRow(borderOffsetX = borderOffsetX)
        }))
        RTexitScope(context)
        RTenterScope(context, 1420)
        context.Row(horizontalArrangement = Arrangement.spacedBy(4.dp), content = RTclosure(arrayOf<Any?>(borderOffsetY), fun(row: RowScope) {
            row.BorderOffsetYRow(borderOffsetY = borderOffsetY)
        }))
        RTexitScope(context)
    }
}
