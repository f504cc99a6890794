package fleet.compose.theme

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import elnovia.ElnoviaContext

/** The density of the window showing this place in the composition. */
val ElnoviaContext.density: Density get() = getCurrent(LocalDensity)
