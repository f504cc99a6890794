/*
 * Makes Compose's animateDpAsState and animateFloatAsState callable from ElnoviaContext code. Each
 * public extension hands emitValue a lambda that calls a private @Composable wrapper, and returns
 * the State that emitValue gives back. The Dp version's default spring uses
 * Dp.VisibilityThreshold.
 */
@file:JvmName("ElnoviaAnimateAsStateKt")

package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import elnovia.ElnoviaContext
import elnovia.impl.emitValue

/** Compose's animateDpAsState for plain code. */
fun ElnoviaContext.animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp> = spring(visibilityThreshold = Dp.VisibilityThreshold)): State<Dp> =
  emitValue { dpStateOf(targetValue, animationSpec) }

/** Compose's animateFloatAsState for plain code. */
fun ElnoviaContext.animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = spring()): State<Float> =
  emitValue { floatStateOf(targetValue, animationSpec) }

/**
 * No ElnoviaContext receiver is in scope here, so the call resolves to Compose's own composable
 * rather than the extension above.
 */
@Composable
private fun dpStateOf(targetValue: Dp, animationSpec: AnimationSpec<Dp>) = animateDpAsState(targetValue, animationSpec)

/**
 * Like the Dp wrapper, this passes both arguments unchanged to Compose's animateFloatAsState.
 */
@Composable
private fun floatStateOf(targetValue: Float, animationSpec: AnimationSpec<Float>) = animateFloatAsState(targetValue, animationSpec)
