/*
 * Two example UI bodies are built against ElnoviaContext. The first lets a checkbox show or hide a
 * translucent red square with a fade. The second holds a boolean state and derives two animated
 * values from it: a width that uses a spring and a color that uses a 1000 ms tween. It passes all
 * three values to a column content object. Each step is bracketed by an RTenterScope call and a
 * matching RTexitScope call.
 */
package elnovia.ui.examples

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.checkbox.Checkbox
import fleet.compose.theme.graphics.applyAlpha
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.state
import elnovia.ElnoviaContext

internal object AnimationExamplesVisibilityFade {
    operator fun ElnoviaContext.invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // remember keeps the flag across recompositions, and because it starts as true the
            // square is shown at first display without fading in.
            var isVisible by remember { mutableStateOf(true) }
            Checkbox(
                checked = isVisible,
                onCheckedChange = { isVisible = it },
                text = if (isVisible) "Visible" else "Hidden",
            )

            // When isVisible turns false, fadeOut plays before the Box leaves the composition, and
            // turning it true again fades the Box back in.
            AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
                Box(Modifier.background(Color.Red.applyAlpha(0.5f)).size(40.dp))
            }
        }
    }
}

internal object AnimationExamplesBasicState : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    context.apply {
      // Each scope is closed before the next one opens, so the state and both animations are
      // created in separate scopes, in this order.
      RTenterScope(71)
      val flag = state { false }
      RTexitScope()
      RTenterScope(72)
      // The target is 20.dp while flag is true and 100.dp while it is false; a damping ratio of
      // 0.5 lets the spring overshoot before it settles.
      val width = animateDpAsState(targetValue = if (flag.read()) 20.dp else 100.dp,
                                   animationSpec = spring(dampingRatio = 0.5f))
      RTexitScope()
      RTenterScope(73)
      val color = animateColorAsState(targetValue = if (flag.read()) Color.Black else Color.Red,
                                      animationSpec = tween(durationMillis = 1000))
      RTexitScope()
      RTenterScope(81)
      // flag, width and color go both into the capture array and to the content object, so the
      // column works with these same instances.
      Column(content = RTclosure(arrayOf<Any?>(flag, width, color), AnimationColumnContent(flag, width, color)))
      RTexitScope()
    }
  }
}
