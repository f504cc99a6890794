/*
 * Lets plain code use Compose's infinite transitions: each public function hands a private
 * composable to emitValue, which calls it on the running composer inside a movable group keyed by
 * the lambda's class and returns its result.
 */
@file:JvmName("ElnoviaInfiniteTransitionKt")

package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import elnovia.ElnoviaContext
import elnovia.impl.emitValue

fun ElnoviaContext.rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition =
  emitValue { infiniteTransitionOf(label) }

@Composable
private fun infiniteTransitionOf(label: String) = rememberInfiniteTransition(label)

/** Compose's animateFloat on an infinite transition, for plain code. */
context(ctx: ElnoviaContext)
/**
 * The context parameter supplies the composer, and the returned State changes as the animation
 * runs.
 */
fun InfiniteTransition.noriaAnimateFloat(
  initialValue: Float,
  targetValue: Float,
  animationSpec: InfiniteRepeatableSpec<Float>,
  label: String = "FloatAnimation",
): State<Float> = ctx.emitValue { animateFloat(initialValue, targetValue, animationSpec, label) }
