package fleet.compose.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import elnovia.ElnoviaContext

/** A density that also turns a pixel offset into dp. */
class ThemeDensity internal constructor(density: Density) : Density by density {
  fun Offset.toDpOffset(): DpOffset = DpOffset(x.toDp(), y.toDp())
}

/** The density of the window showing this place in the composition. */
val ElnoviaContext.density: ThemeDensity get() = ThemeDensity(getCurrent(LocalDensity))
