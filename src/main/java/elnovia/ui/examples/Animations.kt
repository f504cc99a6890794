package elnovia.ui.examples

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.buttonStyle
import fleet.compose.theme.components.gallery.gallery

import elnovia.state

val animationExamples = gallery {
    example("Crossfade Animation") { AnimationExamplesCrossfade() }
    example("Crossscale Animation") { AnimationExamplesCrossscale() }
    example("Animate Visibility. Default Transitions") { AnimationExamplesVisibilityDefault() }
    example("Animate Visibility. Fade In - Fade Out") { AnimationExamplesVisibilityFade() }
    example("Explore Animation Easing") { AnimationExamplesEasing() }
    example("Explore Easing Curves") { AnimationExamplesEasingCurves() }
    example("Sequential Animations") { AnimationExamplesSequential() }
    example("Basic Animation As State") { AnimationExamplesBasicState() }
    example("Complex Animation") {
        // One flag drives all four animations. Flipping it sends each one toward its other target
        // from its current value, so a toggle mid-run reverses smoothly.
        val isPressed = state { false }
        val background = animateColorAsState(
            if (isPressed.read()) Color.Red else Color.White,
            tween(1_000, easing = FastOutSlowInEasing)
        )
        // tween(700, 300) means 700 ms of motion after a 300 ms delay, so the corner change also
        // ends at 1,000 ms with the others.
        val radius = animateDpAsState(
            if (isPressed.read()) 40.dp else 8.dp,
            tween(700, 300),
        )
        // At alpha 0 the foreground is invisible, so the pressed state fades the label out
        // completely.
        val alpha = animateFloatAsState(if (isPressed.read()) 0f else 1f, tween(1_000))
        val horizontalPadding = animateDpAsState(
            if (isPressed.read()) 40.dp else 120.dp,
            tween(1_000),
        )
        // The hovered colours get the same animated values, so hovering cannot override the
        // animated background or foreground alpha.
        val style = buttonStyle().let { style ->
            style.copy(
                decorations = style.decorations.copy(
                    shape = RoundedCornerShape(radius.value),
                    padding = PaddingValues(horizontal = horizontalPadding.value, vertical = 40.dp)
                ),
                colors = style.colors.copy(
                    foreground = style.colors.foreground.copy(alpha = alpha.value),
                    foregroundHovered = style.colors.foregroundHovered.copy(alpha = alpha.value),
                    background = background.value,
                    backgroundHovered = background.value,
                )
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            simpleButton(isPressed, horizontalPadding, style)
        }
    }
}
