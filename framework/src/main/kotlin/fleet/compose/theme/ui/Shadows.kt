package fleet.compose.theme.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Drop shadows of the theme's three sizes; they draw the shadow only and clip nothing. */
fun Modifier.smallShadow(shape: Shape) = shadow(2.dp, shape, clip = false)

fun Modifier.mediumShadow(shape: Shape) = shadow(6.dp, shape, clip = false)

fun Modifier.largeShadow(shape: Shape) = shadow(12.dp, shape, clip = false)
