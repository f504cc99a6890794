@file:JvmName("ElnoviaPaddingKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.offset

/** Padding of [left] and [top] physical pixels, the same in either layout direction. */
fun Modifier.absolutePhysicalPadding(left: Int, top: Int) = layout { measurable, constraints ->
  val placeable = measurable.measure(constraints.offset(-left, -top))
  layout(placeable.width + left, placeable.height + top) { placeable.placeRelative(left, top) }
}
