/*
 * Registers a "Progress indicators" gallery, passing it this file's own source, and fills it with
 * examples of the spinner, determinate bar, indeterminate bar, ProgressIndicator API and inline
 * progress components. Several examples put a default and a compact size side by side so they can
 * be compared. Motion comes from two places: an infinite transition that sweeps one float for the
 * determinate bars, and a coroutine that advances a step counter each second for the
 * ProgressIndicator API example. Each example keeps its own state, and no state is shared between
 * them.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.noriaAnimateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.theme
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.progressIndicators.ProgressBarDeterminate
import fleet.compose.theme.components.progressIndicators.ProgressBarIndeterminate
import fleet.compose.theme.components.progressIndicators.ProgressBarSize
import fleet.compose.theme.components.progressIndicators.ProgressIndicatorBox
import fleet.compose.theme.components.progressIndicators.ProgressInline
import fleet.compose.theme.components.progressIndicators.ProgressSpinner
import fleet.compose.theme.components.progressIndicators.ProgressSpinnerType
import kotlinx.coroutines.delay
import elnovia.state

fun progressExamples() = gallery(
    "Progress indicators",
    ElnoviaExamples.sourceCodeForFile("ProgressIndicators.kt"),
) {
    example("Progress Spinner") {
        Row {
            // The accented spinner comes first and the default type second, with an 8 dp gap
            // between them.
            ProgressSpinner(type = ProgressSpinnerType.ACCENTED)
            Spacer(Modifier.width(8.dp))
            ProgressSpinner()
        }
    }

    example("Progress Bar Determinate") {
        // The value climbs linearly from 0 to 100 over 5,000 ms, then jumps back to 0, so at 2.5 s
        // it reads 50. Both bars below read this one value, so they always show the same progress.
        val completedPercent = rememberInfiniteTransition().noriaAnimateFloat(
            initialValue = 0f,
            targetValue = 100f,
            animationSpec = infiniteRepeatable(animation = tween(5_000, easing = LinearEasing), repeatMode = RepeatMode.Restart),
        )

        Column(verticalArrangement = Arrangement.Absolute.spacedBy(4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The fixed 100 dp label width starts both 300 dp bars at the same horizontal
                // position.
                UiText("Default", modifier = Modifier.width(100.dp))
                ProgressBarDeterminate(
                    progress = completedPercent.value,
                    modifier = Modifier.width(300.dp),
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                UiText("Compact", modifier = Modifier.width(100.dp))
                ProgressBarDeterminate(
                    progress = completedPercent.value,
                    size = ProgressBarSize.COMPACT,
                    modifier = Modifier.width(300.dp),
                )
            }
        }
    }

    // Indeterminate bars take no progress value, so the two rows differ only in size.
    example("Indeterminate") {
        Column(verticalArrangement = Arrangement.Absolute.spacedBy(4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                UiText("Default", modifier = Modifier.width(100.dp))
                ProgressBarIndeterminate(
                    modifier = Modifier.width(300.dp),
                    size = ProgressBarSize.DEFAULT,
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                UiText("Compact", modifier = Modifier.width(100.dp))
                ProgressBarIndeterminate(
                    modifier = Modifier.width(300.dp),
                    size = ProgressBarSize.COMPACT,
                )
            }
        }
    }

    example("Determinate with ProgressIndicator API") {
        // With determinate set, the box passes a progressIndicator to the content lambda, and the
        // steps below call its become methods.
        ProgressIndicatorBox(determinate = true) { progressIndicator ->
            val progressActions = listOf(
                { progressIndicator.becomeUnknown() },
                { progressIndicator.becomeRunning(0.05) },
                { progressIndicator.becomeRunning(0.10) },
                { progressIndicator.becomeRunning(0.20) },
                { progressIndicator.becomeRunning(0.50) },
                { progressIndicator.becomeRunning(0.70) },
                { progressIndicator.becomeCompleted() },
            )

            // Index of the current step, starting at 0.
            val actionNumber = state { 0 }
            // Advance to the next progress step every second
            LaunchedEffect(Unit) {
                while (true) {
                    delay(1_000)
                    actionNumber.update(Int::inc)
                }
            }
            // The counter keeps growing past the last index, so it is clamped. At a count of 9,
            // min(9, 6) selects index 6, and the completed state stays shown. The chosen step runs
            // each time this content is composed.
            progressActions[actionNumber.read().coerceAtMost(progressActions.size - 1)]()

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                UiText("Computing…")
                Spacer(Modifier.height(8.dp))
                // Resetting to 0 selects becomeUnknown again, and the running loop then walks
                // through the steps once more.
                Button(text = "Restart", onClick = { actionNumber.update { 0 } })
            }
        }
    }

    example("Progress Inline") {
        Column {
            // A 160 dp box on the primary background holds the compact inline indicator in a
            // narrow container.
            Box(
                modifier = Modifier
                    .width(160.dp)
                    .height(60.dp)
                    .background(theme.get(ThemeKeys.backgroundPrimary), RoundedCornerShape(4.dp)),
            ) {
                ProgressInline(size = ProgressBarSize.COMPACT)
            }

            Spacer(Modifier.height(8.dp))

            // A 700 dp box with the same background holds the default size, so the two sizes can
            // be compared in narrow and wide containers.
            Box(
                modifier = Modifier
                    .width(700.dp)
                    .height(60.dp)
                    .background(theme.get(ThemeKeys.backgroundPrimary), RoundedCornerShape(4.dp))
            ) {
                ProgressInline(size = ProgressBarSize.DEFAULT)
            }
        }
    }
}
