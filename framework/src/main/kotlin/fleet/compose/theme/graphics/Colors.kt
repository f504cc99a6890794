package fleet.compose.theme.graphics

import androidx.compose.ui.graphics.Color

/** This colour with its alpha multiplied by [alpha]. */
fun Color.applyAlpha(alpha: Float): Color = copy(alpha = this.alpha * alpha)
