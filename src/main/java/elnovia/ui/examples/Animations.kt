/*
 * Builds the "Animations" gallery by registering each demo under a title, along with this file's
 * own source text. Some demos are private composable functions below that extend ElnoviaContext,
 * and others are passed as values through content. The complex demo feeds four animated values,
 * all driven by one pressed flag, into a button style. The sequential demo runs three Animatable
 * values one after another from a single coroutine that restarts whenever its direction flag
 * flips.
 */
package elnovia.ui.examples

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.*
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.Button
import fleet.compose.theme.components.buttonStyle
import fleet.compose.theme.components.checkbox.Checkbox
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

import elnovia.ElnoviaContext
import elnovia.state

fun animationExamples(): Gallery = gallery("Animations", ElnoviaExamples.sourceCodeForFile("Animations.kt")) {
    example("Crossfade Animation") { AnimationExamplesCrossfade() }
    example("Visibility") { AnimationExamplesVisibility() }
    example("Crossscale Animation", content = AnimationsExample2)
    example("Animate Visibility. Default Transitions", content = AnimationsExample3)
    example("Animate Visibility. Fade In - Fade Out") { with(AnimationExamplesVisibilityFade) { invoke() } }
    example("Explore Animation Easing", content = AnimationEasingExample)
    example("Explore Easing Curves", content = AnimationExample6)
    example("Sequential Animations") { AnimationExamplesSequential() }
    example("Basic Animation As State", content = AnimationExamplesBasicState)
    example("Complex Animation") {
        // The single flag that all four animations below read, so one toggle (handed to
        // AnimationButtonRow) retargets every animation at once.
        val isPressed = state { false }
        val background = animateColorAsState(
            if (isPressed.read()) Color.Red else Color.White,
            tween(1_000, easing = FastOutSlowInEasing)
        )
        // tween(700, 300) waits 300 ms and then runs for 700 ms, so the corner radius ends at 1000
        // ms like the others. For example, going from 8dp to 40dp it holds 8dp until 300 ms and
        // reaches 40dp at 1000 ms.
        val radius = animateDpAsState(
            if (isPressed.read()) 40.dp else 8.dp,
            tween(700, 300),
        )
        // When pressed, the foreground fades to fully transparent while the background turns red.
        val alpha = animateFloatAsState(if (isPressed.read()) 0f else 1f, tween(1_000))
        val horizontalPadding = animateDpAsState(
            if (isPressed.read()) 40.dp else 120.dp,
            tween(1_000),
        )
        // The style is rebuilt from buttonStyle() on each recomposition with the current animated
        // values. The hovered colours get the same values, so hovering does not cut across the
        // animation.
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
            // AnimationButtonRow returns something that is invoked here with the row scope as its
            // argument.
            AnimationButtonRow(horizontalPadding, style, isPressed)(this)
        }
    }
}

/**
 * Pairs a label with the easing constant of the same name, in list order: 27 entries.
 */
val EasingInformation = listOf(
  Pair("LinearEasing", LinearEasing),
  Pair("FastOutSlowInEasing", FastOutSlowInEasing),
  Pair("LinearOutSlowInEasing", LinearOutSlowInEasing),
  Pair("FastOutLinearInEasing", FastOutLinearInEasing),
  Pair("EaseInSine", EaseInSine),
  Pair("EaseOutSine", EaseOutSine),
  Pair("EaseInOutSine", EaseInOutSine),
  Pair("EaseInQuad", EaseInQuad),
  Pair("EaseOutQuad", EaseOutQuad),
  Pair("EaseInOutQuad", EaseInOutQuad),
  Pair("EaseInCubic", EaseInCubic),
  Pair("EaseOutCubic", EaseOutCubic),
  Pair("EaseInOutCubic", EaseInOutCubic),
  Pair("EaseInQuart", EaseInQuart),
  Pair("EaseOutQuart", EaseOutQuart),
  Pair("EaseInOutQuart", EaseInOutQuart),
  Pair("EaseInQuint", EaseInQuint),
  Pair("EaseOutQuint", EaseOutQuint),
  Pair("EaseInOutQuint", EaseInOutQuint),
  Pair("EaseInExpo", EaseInExpo),
  Pair("EaseOutExpo", EaseOutExpo),
  Pair("EaseInOutExpo", EaseInOutExpo),
  Pair("EaseInCirc", EaseInCirc),
  Pair("EaseOutCirc", EaseOutCirc),
  Pair("EaseInOutCirc", EaseInOutCirc),
  Pair("EaseInBack", EaseInBack),
  Pair("EaseOutBack", EaseOutBack),
)

/**
 * A checkbox toggles a flag, and Crossfade fades between the two texts whenever the flag changes.
 */
private fun ElnoviaContext.AnimationExamplesCrossfade() {
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
      // remember keeps the flag across recompositions. Without it, each recomposition would reset
      // the flag to true.
      var isVisible by remember { mutableStateOf(true) }

      Checkbox(
        isVisible,
        {
          isVisible = it
        },
        "Is Visible"
      )

      // The lambda renders the state it is given, not isVisible, so the outgoing text keeps its
      // old wording while it fades out.
      Crossfade(targetState = isVisible) { visible ->
        if (visible) BasicText("Visible")
        else BasicText("Not Visible")
      }
    }
}

/**
 * Uses the same checkbox as the crossfade demo, but swaps the text instantly with no animation,
 * for contrast.
 */
private fun ElnoviaContext.AnimationExamplesVisibility() {
    Column {
      var isVisible by remember { mutableStateOf(true) }

      Checkbox(
        isVisible,
        {
          isVisible = it
        },
        "Is Visible"
      )

      // renders into the enclosing column scope
      val content = { visible: Boolean ->
        if (visible) BasicText("Visible")
        else BasicText("Not Visible")
      }
      content(isVisible)
    }
}

// Each click plays three animations one after another: the box moves, then darkens, then grows;
// the next click plays them back in the same order.
private fun ElnoviaContext.AnimationExamplesSequential() {
    // Sets the direction: true plays toward the moved, dark, large end values, and false plays
    // back to the start.
    val forward = state { false }
    // Each Animatable is remembered, so its current value survives recomposition and the next run
    // starts from wherever the box is.
    val offset = remember { Animatable(0f) }
    val darkness = remember { Animatable(0f) }
    val size = remember { Animatable(40f) }
    // Keyed on the flag, so every click cancels the running coroutine and starts a new one. Each
    // animateTo suspends until it finishes, which is why the three steps run strictly in order.
    // readNonReactive reads the flag inside the coroutine without subscribing to it.
    LaunchedEffect(forward.read()) {
        offset.animateTo(if (forward.readNonReactive()) 200f else 0f, tween(500))
        darkness.animateTo(if (forward.readNonReactive()) 1f else 0f, tween(500))
        size.animateTo(if (forward.readNonReactive()) 80f else 40f, tween(500))
    }
    Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        Button(text = if (forward.read()) "Play back" else "Play", onClick = { forward.update { !it } })
        Row {
            // The spacer's width pushes the box to the right by 0 to 200 dp.
            Spacer(Modifier.width(offset.value.dp))
            // darkness 0 gives red, 1 gives black, and 0.5 gives the colour halfway between. The
            // box's side grows from 40 dp to 80 dp.
            Box(Modifier.background(lerp(Color.Red, Color.Black, darkness.value)).size(size.value.dp))
        }
    }
}
