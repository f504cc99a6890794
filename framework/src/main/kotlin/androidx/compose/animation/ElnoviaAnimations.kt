@file:JvmName("ElnoviaAnimationsKt")

package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.emitValue
import elnovia.impl.runPlain

/** Compose's Crossfade for plain code: [content] of the old and the new [targetState] fade into each other. */
fun <T> ElnoviaContext.Crossfade(targetState: T, content: (T) -> Unit) = emit { CrossfadeOf(targetState, content) }

@Composable
private fun <T> CrossfadeOf(targetState: T, content: (T) -> Unit) = Crossfade(targetState) { runPlain { content(it) } }

/** Like Crossfade, but the old content shrinks away while the new one grows in. */
fun <T> ElnoviaContext.Crossscale(targetState: T, content: (T) -> Unit) = emit { CrossscaleOf(targetState, content) }

@Composable
private fun <T> CrossscaleOf(targetState: T, content: (T) -> Unit) =
  AnimatedContent(targetState, transitionSpec = { scaleIn() togetherWith scaleOut() }) { runPlain { content(it) } }

/** The receiver of a bridged AnimatedVisibility's content: Compose's scope and a context at once. */
private class AnimatedVisibilityScopeOf(scope: AnimatedVisibilityScope) : ElnoviaContext, AnimatedVisibilityScope by scope

/** Compose's AnimatedVisibility in a column, for plain code: [content] enters and leaves as [visible] changes. */
fun ElnoviaColumnScope.AnimatedVisibility(
  visible: Boolean,
  modifier: Modifier = Modifier,
  enter: EnterTransition = fadeIn() + expandVertically(),
  exit: ExitTransition = fadeOut() + shrinkVertically(),
  content: AnimatedVisibilityScope.() -> Unit,
) = emit { AnimatedVisibilityOf(this, visible, modifier, enter, exit, content) }

@Composable
private fun AnimatedVisibilityOf(
  scope: ColumnScope, visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
  content: AnimatedVisibilityScope.() -> Unit,
) = scope.AnimatedVisibility(visible, modifier, enter, exit) { runPlain { AnimatedVisibilityScopeOf(this).content() } }

/** Compose's animateColorAsState for plain code. */
fun ElnoviaContext.animateColorAsState(targetValue: Color, animationSpec: AnimationSpec<Color> = spring()): State<Color> =
  emitValue { colorStateOf(targetValue, animationSpec) }

@Composable
private fun colorStateOf(targetValue: Color, animationSpec: AnimationSpec<Color>) = animateColorAsState(targetValue, animationSpec)
