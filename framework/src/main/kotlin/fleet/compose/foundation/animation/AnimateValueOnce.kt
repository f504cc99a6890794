package fleet.compose.foundation.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import elnovia.ElnoviaContext
import elnovia.impl.emitValue

/**
 * A value that runs once from [initial] to [target] along [spec] (for ever, if the spec repeats
 * for ever), and runs again from [initial] whenever [keys] change.
 */
fun <T, V : AnimationVector> ElnoviaContext.animateValueOnce(
  keys: Array<Any?>, initial: T, target: T, converter: TwoWayConverter<T, V>, spec: AnimationSpec<T>,
): State<T> = emitValue { animateValueOnceOf(keys, initial, target, converter, spec) }

@Composable
private fun <T, V : AnimationVector> animateValueOnceOf(
  keys: Array<Any?>, initial: T, target: T, converter: TwoWayConverter<T, V>, spec: AnimationSpec<T>,
): State<T> {
  val animatable = remember { Animatable(initial, converter) }
  LaunchedEffect(*keys) {
    animatable.snapTo(initial)
    animatable.animateTo(target, spec)
  }
  return animatable.asState()
}
