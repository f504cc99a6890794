package elnovia.ui.examples

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.*
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.checkbox.Checkbox
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery

/**
 * Each name string matches the easing constant it pairs with, so a display label can be shown
 * beside its curve.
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

fun animationExamples(): Gallery =
  gallery(
    "Animations",
    ElnoviaExamples.sourceCodeForFile("Animations.kt")
  ) {
    example("Crossfade") {
      Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
        // remember keeps the flag across recompositions; without it the checkbox would snap back
        // to true on every redraw.
        var isVisible by remember { mutableStateOf(true) }

        Checkbox(
          isVisible,
          {
            isVisible = it
          },
          "Is Visible"
        )

        // Crossfade fades between the two branches whenever isVisible changes, so the old text
        // fades out while the new one fades in.
        Crossfade(targetState = isVisible) { visible ->
          if (visible) BasicText("Visible")
          else BasicText("Not Visible")
        }
      }
    }

    example("Visibility") {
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
        // Called directly, so the text swaps instantly on toggle with no animation, in contrast to
        // the Crossfade example.
        content(isVisible)
      }
    }
  }
