package elnovia.ui.examples

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.state

internal object AnimationExampleContent : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    context.apply {
      RTenterScope(71)
      // Flag starts false, so the box first sits at 100 dp in red.
      val flag = state { false }
      RTexitScope()
      RTenterScope(72)
      // True targets 20 dp, false targets 100 dp; a damping ratio below one makes the spring
      // overshoot and bounce.
      val width = animateDpAsState(targetValue = if (flag.read()) 20.dp else 100.dp,
                                   animationSpec = spring(dampingRatio = 0.5f))
      RTexitScope()
      RTenterScope(73)
      // The color change takes 1000 ms whichever way flag flips.
      val color = animateColorAsState(targetValue = if (flag.read()) Color.Black else Color.Red,
                                      animationSpec = tween(durationMillis = 1000))
      RTexitScope()
      RTenterScope(81)
      Column(content = RTclosure(arrayOf<Any?>(flag, width, color), AnimationColumnContent(flag, width, color)))
      RTexitScope()
    }
  }
}
