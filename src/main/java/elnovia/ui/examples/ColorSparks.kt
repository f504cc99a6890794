/*
 * Builds a gallery example that tiles a 512 by 512 dp square into 4^depth leaf boxes, colors a
 * chosen number of them with a hue that drifts over time, and fills the rest with random grays.
 * Two text inputs supply the depth and the active count. The count is clamped to the leaf total,
 * then split top-down by recursivelySplittingBox so that every leaf receives 0 or 1. The hue lives
 * in a Cell handed down through LocalBoxHueCell, and an FPS overlay is drawn over the square.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.theme
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.delay
import elnovia.Cell
import elnovia.ElnoviaContext
import elnovia.state
import elnovia.ui.components.TextInput
import elnovia.ui.components.textInputModel
import elnovia.ui.core.boundary
import elnovia.ui.loop.LocalRenderPerfMetrics
import elnovia.ui.withModifier

fun colorSparks(): Gallery = gallery("Color Sparks", ElnoviaExamples.sourceCodeForFile("ColorSparks.kt")) {
    example("Color Sparks") {
        val subdivisionDepthInputModel = textInputModel("7")
        val activeBoxCountInputModel = textInputModel("1")
        // Text that is not a number falls back to 7, and negative values become 0.
        val subdivisionDepth: Int = subdivisionDepthInputModel.state
            .read()
            .content
            .toIntOrNull()
            ?.coerceAtLeast(0)
            ?: 7
        // The leaf count is 4^depth, computed in Float and rounded; depth 7 gives 16384 and depth
        // 0 gives 1.
        val totalBoxCount: Int = 4f.pow(subdivisionDepth).roundToInt()
        // Keeping it within 0..totalBoxCount is what keeps the leaf-level require and the split's
        // remainder from failing.
        val reconcilingBoxCount: Int = activeBoxCountInputModel.state
            .read()
            .content
            .toIntOrNull()
            ?.coerceIn(0, totalBoxCount)
            ?: 1

        // The starting hue is random in [0, 360). The loop below adds one degree about every 10 ms
        // and wraps at 360, so a full cycle takes roughly 3.6 s plus update time.
        val boxHueState = state { Random.nextFloat() * 360f }
        // Keyed on Unit, so the loop starts once and is not restarted when the depth or count
        // inputs change.
        LaunchedEffect(Unit) {
            delay(10)
            while (true) {
                boxHueState.update { hue -> (hue + 1f) % 360f }
                delay(10)
            }
        }

        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                UiText("Subdivision Depth")
                Spacer(Modifier.width(4.dp))
                TextInput(subdivisionDepthInputModel)
                Spacer(Modifier.width(32.dp))
                UiText("Active Box Count")
                Spacer(Modifier.width(4.dp))
                // The suffix shows the upper bound that the active count is clamped to.
                TextInput(activeBoxCountInputModel, suffix = { UiText("/ $totalBoxCount") })
            }

            Spacer(Modifier.height(4.dp))

            Row {
                withModifier(Modifier.size(512.dp, 512.dp)) {
                    withFpsOverlay {
                        // Active leaves look this cell up with getCurrent; without this provider
                        // the local's default throws.
                        CompositionLocalProvider(LocalBoxHueCell provides boxHueState) {
                            boundary {
                                recursivelySplittingBox(
                                    size = DpSize(512.dp, 512.dp),
                                    depth = 0,
                                    targetDepth = subdivisionDepth,
                                    activeBoxCount = reconcilingBoxCount
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A static local with no usable default: reading it outside a provider fails with an error.
 */
val LocalBoxHueCell: ProvidableCompositionLocal<Cell<Float>> =
    staticCompositionLocalOf { error("No box hue cell provided") }

/**
 * Each call halves both dimensions and recurses into four quadrants in reading order until depth
 * equals targetDepth. At target depth d, leaves are 512/2^d dp wide. It expects activeBoxCount to
 * be at most 4^(targetDepth - depth); the caller's clamp ensures this at the root, and the even
 * split keeps it at each level.
 */
@Composable
private fun ElnoviaContext.recursivelySplittingBox(
    size: DpSize,
    depth: Int,
    targetDepth: Int,
    activeBoxCount: Int
) {
    boundary {
        when {
            depth == targetDepth -> {
                // Because the split above spreads counts evenly, a leaf is only ever asked for 0
                // or 1 active boxes.
                require(activeBoxCount <= 1) { "wat" }
                val isActive = activeBoxCount == 1
                Spacer(
                    Modifier
                        .background(
                            if (isActive) {
                                // Only active leaves read the hue cell, so hue updates reach just
                                // those leaves and not the gray ones.
                                val hue = getCurrent(LocalBoxHueCell).read()
                                randomBrightColor(hue = hue)
                            } else randomGrayTone()
                        )
                        .size(size.width, size.height)
                )
            }

            else -> {
                // spreads the remainder of the active boxes over the four quadrants
                val reconcilingRemainderDistribution = when (activeBoxCount % 4) {
                    // The count is never negative here, so the remainder is always 0 to 3.
                    0 -> listOf(0, 0, 0, 0)
                    1 -> listOf(1, 0, 0, 0)
                    2 -> listOf(1, 0, 1, 0)
                    3 -> listOf(1, 1, 1, 0)
                    else -> error("wat")
                }
                // Each quadrant gets count / 4 plus its share of the remainder. For example, 7
                // gives 1 each plus remainder 3, so the quadrants get 2, 2, 2, 1 (top-left,
                // top-right, bottom-left, bottom-right). A remainder of 2 goes to top-left and
                // bottom-left.
                Column {
                    Row {
                        recursivelySplittingBox(
                            size = DpSize(size.width / 2, size.height / 2),
                            depth = depth + 1,
                            targetDepth = targetDepth,
                            activeBoxCount = activeBoxCount / 4 + reconcilingRemainderDistribution[0]
                        )
                        recursivelySplittingBox(
                            size = DpSize(size.width / 2, size.height / 2),
                            depth = depth + 1,
                            targetDepth = targetDepth,
                            activeBoxCount = activeBoxCount / 4 + reconcilingRemainderDistribution[1]
                        )
                    }

                    Row {
                        recursivelySplittingBox(
                            size = DpSize(size.width / 2, size.height / 2),
                            depth = depth + 1,
                            targetDepth = targetDepth,
                            activeBoxCount = activeBoxCount / 4 + reconcilingRemainderDistribution[2]
                        )
                        recursivelySplittingBox(
                            size = DpSize(size.width / 2, size.height / 2),
                            depth = depth + 1,
                            targetDepth = targetDepth,
                            activeBoxCount = activeBoxCount / 4 + reconcilingRemainderDistribution[3]
                        )
                    }
                }
            }
        }
    }
}

/**
 * Saturation and value are each drawn fresh in [0.5, 1) on every call, so an active leaf's shade
 * changes whenever it recomposes.
 */
fun randomBrightColor(hue: Float): Color = Color.hsv(
    hue = hue,
    saturation = 0.5f + Random.nextFloat() * 0.5f,
    value = 0.5f + Random.nextFloat() * 0.5f
)

/**
 * Produces a neutral gray with brightness drawn in [0.25, 0.75) on each call.
 */
fun randomGrayTone(): Color = Color.hsv(
    hue = 0f,
    saturation = 0f,
    value = 0.25f + Random.nextFloat() * 0.5f
)

/**
 * Draws the content first and then, on top of it, a box sized to the same area via
 * matchParentSize, with a centered black tinted panel that shows the frame rate.
 */
@Composable
fun ElnoviaContext.withFpsOverlay(content: @Composable ElnoviaContext.() -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), propagateMinConstraints = true) {
        content()

        Box(modifier = Modifier.matchParentSize(), propagateMinConstraints = true) {
            boundary {
                Box(contentAlignment = Alignment.Center) {
                    boxWithTintAndBorder(Color.Black) {
                        val renderPerformanceMetrics = LocalRenderPerfMetrics.current
                        // The state is seeded from the current metrics; the effect below refreshes
                        // it every 500 ms, so the shown number lags by up to half a second.
                        val fpsState = state { renderPerformanceMetrics.fps }

                        UiText(
                            fpsState.read().toString(),
                            Color.White,
                            textSpec = theme[TextStyleKeys.default].run {
                                // Copies the theme's default text style and changes only the font
                                // size to 50 sp.
                                copy(
                                    fontSpec = fontSpec.copy(
                                        size = 50.sp // meh...
                                    )
                                )
                            },
                            modifier = Modifier.padding(24.dp)
                        )

                        LaunchedEffect(Unit) {
                            while (true) {
                                fpsState.update { renderPerformanceMetrics.fps }
                                delay(500)
                            }
                        }
                    }
                }
            }
        }
    }
}
