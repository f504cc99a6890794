/*
 * Builds a Shadows gallery that shows the theme's large, medium and small shadows on a plain box,
 * plus an editable shadow playground. shadowExamples pairs the shared content block with the
 * source text of this file. The block makes one 4 dp rounded shape and hands it to the three size
 * examples. Each size example builds its shadow modifier from that shape, so the shadow and the
 * fill have the same corners.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import fleet.compose.theme.ui.largeShadow
import fleet.compose.theme.ui.mediumShadow
import fleet.compose.theme.ui.smallShadow
import elnovia.ElnoviaContext
import elnovia.remember

fun shadowExamples(): Gallery = gallery("Shadows", ElnoviaExamples.sourceCodeForFile("Shadows.kt"), shadowExamplesContent)

val shadowExamplesContent: Gallery.() -> Unit = {
    val shape = RoundedCornerShape(4.dp)
    example("Large Shadow") {
        ShadowExampleLarge(
            shape,
        )
    }
    example("Medium Shadow") {
        ShadowExampleMedium(
            shape,
        )
    }
    example("Small Shadow") {
        ShadowExampleSmall(
            shape,
        )
    }
    example("Playground") {
        ShadowPlayground()
    }
}

// Each size is an empty box under the theme's shadow of that size.
private fun ElnoviaContext.ShadowExampleLarge(shape: Shape) = ShadowedBox(Modifier.largeShadow(shape), shape)

private fun ElnoviaContext.ShadowExampleMedium(shape: Shape) = ShadowedBox(Modifier.mediumShadow(shape), shape)

private fun ElnoviaContext.ShadowExampleSmall(shape: Shape) = ShadowedBox(Modifier.smallShadow(shape), shape)

private fun ElnoviaContext.ShadowedBox(shadow: Modifier, shape: Shape) {
    // Padding is applied first, so the 120 dp box sits 16 dp inside a 152 dp square, and its
    // background uses the shadow's shape.
    Box(Modifier.padding(16.dp).then(shadow).background(theme[ThemeKeys.backgroundPrimary], shape).size(120.dp))
}

// The editor starts from a card's two shadow layers: a soft primary one and a thin border one.
private fun ElnoviaContext.ShadowPlayground() {
    // Each setting is a separate mutable state keyed on the constant Unit. The card's defaults are
    // 4 dp corners, a 24 dp primary blur shifted 8 dp down, and a 1 dp border blur with no offset.
    val borderRadius = remember(Unit) { mutableStateOf<Dp>(4.dp) }
    val primaryColor = remember(Unit) { mutableStateOf("#2D2D2D1F") }
    val primaryBlurRadius = remember(Unit) { mutableStateOf<Dp>(24.dp) }
    val primarySpreadRadius = remember(Unit) { mutableStateOf<Dp>(0.dp) }
    val primaryOffsetX = remember(Unit) { mutableStateOf<Dp>(0.dp) }
    val primaryOffsetY = remember(Unit) { mutableStateOf<Dp>(8.dp) }
    val borderColor = remember(Unit) { mutableStateOf("#2D2D2D33") }
    val borderBlurRadius = remember(Unit) { mutableStateOf<Dp>(1.dp) }
    val borderSpreadRadius = remember(Unit) { mutableStateOf<Dp>(0.dp) }
    val borderOffsetX = remember(Unit) { mutableStateOf<Dp>(0.dp) }
    val borderOffsetY = remember(Unit) { mutableStateOf<Dp>(0.dp) }
    // All eleven states are passed as MutableState objects rather than as their current values, so
    // whatever ShadowSettingsRow builds can read them and also write to them.
    Row(content = ShadowSettingsRow(borderRadius, primaryColor, primaryBlurRadius, primarySpreadRadius, primaryOffsetX, primaryOffsetY, borderColor, borderBlurRadius, borderSpreadRadius, borderOffsetX, borderOffsetY))
}
