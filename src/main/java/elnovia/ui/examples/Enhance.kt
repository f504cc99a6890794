/*
 * Animates a square that splits into quadrants and merges back, as an example in the "Enhance!"
 * gallery. Two text inputs set the maximum depth and the tick interval. A LaunchedEffect moves a
 * depth state one step per tick between zero and that maximum, and shifts a hue each time the
 * square is whole again. The hue reaches every leaf through LocalBoxHueCell, and
 * recursivelySplittingBox uses the depth to decide how many levels of four-way split to compose.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import elnovia.ElnoviaContext
import elnovia.readNonReactive
import elnovia.state
import elnovia.ui.components.TextInput
import elnovia.ui.components.textInputModel
import elnovia.ui.core.boundary
import elnovia.ui.withModifier

fun enhance() = gallery(
    "Enhance!",
    ElnoviaExamples.sourceCodeForFile("Enhance.kt"),
) {
    example("Enhance") {
        val maxSubdivisionDepthInputModel = textInputModel(initialValue = "6")
        val subdivisionIntervalInputModel = textInputModel(initialValue = "10")
        // Text that does not parse as an integer falls back to 6. Depth d gives 4^d leaves, so the
        // default of 6 draws 4096 squares of 8dp each (512 / 64).
        val maxSubdivisionDepth = (maxSubdivisionDepthInputModel.state.read().content.toIntOrNull() ?: 6)
        val subdivisionInterval = subdivisionIntervalInputModel.state.read().content.toIntOrNull()?.milliseconds ?: 10.milliseconds

        val currentSubdivisionDepth = state(maxSubdivisionDepth) {
            0
        }

        val boxHueState = state {
            0f
        }

        // Both parsed values are effect keys, so editing either input restarts the loop, and the
        // loop's direction starts again at +1.
        LaunchedEffect(maxSubdivisionDepth, subdivisionInterval) {
            var depthChangeDirection = +1

            while (true) {
                delay(subdivisionInterval)
                // The direction is chosen before this tick's step. With a maximum of 2 the depth
                // runs 0→1→2→1→0→1. The hue shifts only on ticks where the depth is 0.
                when (currentSubdivisionDepth.readNonReactive()) {
                    // Start merging back once the maximum subdivision depth is reached
                    maxSubdivisionDepth -> {
                        depthChangeDirection = -1
                    }
                    // Back at the undivided box: subdivide again with a shifted hue
                    0 -> {
                        depthChangeDirection = +1
                        // The hue advances by the interval in milliseconds, modulo 360. With 10 ms
                        // it goes 0, 10, …, 350, 0. With 360 ms it never changes.
                        boxHueState.update {
                            (it + subdivisionInterval.inWholeMilliseconds) % 360f
                        }
                    }
                }

                // The cap keeps the depth at or below the current maximum even when a step would
                // pass it.
                currentSubdivisionDepth.update {
                    (it + depthChangeDirection).coerceAtMost(maxSubdivisionDepth)
                }
            }
        }

        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                UiText("Maximum Subdivision Depth")
                Spacer(Modifier.width(4.dp))
                TextInput(maxSubdivisionDepthInputModel)
                Spacer(Modifier.width(32.dp))
                UiText("Subdivision Interval")
                Spacer(Modifier.width(4.dp))
                TextInput(
                    subdivisionIntervalInputModel,
                    suffix = {
                        UiText("ms")
                    }
                )
            }
            Spacer(Modifier.height(4.dp))
            Row {
                // Providing the hue state here lets every leaf at any depth read it without
                // threading it through the recursive calls.
                CompositionLocalProvider(
                    LocalBoxHueCell provides boxHueState,
                ) {
                    boundary {
                        withModifier(
                            Modifier.size(512.dp, 512.dp),
                        ) {
                            withFpsOverlay {
                                val boxSize = DpSize(512.dp, 512.dp)

                                // The recursion starts at depth 0 on the full 512dp square and
                                // stops at the depth currently held in the state.
                                recursivelySplittingBox(boxSize, 0, currentSubdivisionDepth.read())
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Splits the box into four quadrants until [targetDepth] is reached, then fills it with a random bright color.
 */
@Composable
private fun ElnoviaContext.recursivelySplittingBox(
    size: DpSize,
    depth: Int,
    targetDepth: Int,
) {
    boundary {
        // Each call adds one to depth, so recursion ends only if the starting depth is not above
        // targetDepth.
        if (depth == targetDepth) {
            val boxHueState = getCurrent(LocalBoxHueCell)
            // The remember key is the state object, not its value. A leaf keeps its color while it
            // stays in composition. Leaves created after the depth changes get the hue that is
            // current at that moment.
            val color = remember(boxHueState) {
                randomBrightColor(boxHueState.read())
            }

            val modifiers = Modifier
                .background(color)
                .size(size.width, size.height)

            Spacer(modifiers)
        } else {
            // Two rows of two half-size children form a 2x2 grid. Sides go 512dp → 256dp at depth
            // 1 → 128dp at depth 2.
            Column {
                Row {
                    recursivelySplittingBox(
                        size = DpSize(
                            width = size.width / 2,
                            height = size.height / 2,
                        ),
                        depth = depth + 1,
                        targetDepth = targetDepth,
                    )

                    recursivelySplittingBox(
                        size = DpSize(
                            width = size.width / 2,
                            height = size.height / 2,
                        ),
                        depth = depth + 1,
                        targetDepth = targetDepth,
                    )
                }
                Row {
                    recursivelySplittingBox(
                        size = DpSize(
                            width = size.width / 2,
                            height = size.height / 2,
                        ),
                        depth = depth + 1,
                        targetDepth = targetDepth,
                    )

                    recursivelySplittingBox(
                        size = DpSize(
                            width = size.width / 2,
                            height = size.height / 2,
                        ),
                        depth = depth + 1,
                        targetDepth = targetDepth,
                    )
                }
            }
        }
    }
}
