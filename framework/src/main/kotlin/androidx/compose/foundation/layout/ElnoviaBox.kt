/*
 * Bridges Compose's Box and Spacer to plain code. The Box that takes content runs its plain lambda
 * through runPlain inside Compose's Box, so contexts in it act on the running composition. It
 * wraps the real BoxScope in BoxScopeOf, so the lambda sees both the scope's modifiers and a
 * context. The other Box and the Spacer take only a modifier and go straight through emit.
 */
@file:JvmName("ElnoviaBoxKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** The receiver of a bridged Box's content: Compose's scope and a context at once. */
interface ElnoviaBoxScope : BoxScope, ElnoviaContext

/**
 * Every BoxScope member goes to Compose's scope; the ElnoviaContext side needs no state of its
 * own, since its default getters read the composition running on this thread.
 */
private class BoxScopeOf(scope: BoxScope) : ElnoviaBoxScope, BoxScope by scope

fun ElnoviaContext.Box(
  modifier: Modifier = Modifier,
  contentAlignment: Alignment = Alignment.TopStart,
  propagateMinConstraints: Boolean = false,
  content: ElnoviaBoxScope.() -> Unit,
) = emit { BoxOf(modifier, contentAlignment, propagateMinConstraints, content) }

fun ElnoviaContext.Box(modifier: Modifier) = emit { BoxOf(modifier) }

fun ElnoviaContext.Spacer(modifier: Modifier) = emit { SpacerOf(modifier) }

@Composable
private fun BoxOf(modifier: Modifier) = Box(modifier)

@Composable
private fun SpacerOf(modifier: Modifier) = Spacer(modifier)

/**
 * Non-skippable, so it runs again whenever its caller recomposes, even with equal arguments, and
 * the plain content inside runs again with it.
 */
@Composable
@NonSkippableComposable
private fun BoxOf(
  modifier: Modifier,
  contentAlignment: Alignment,
  propagateMinConstraints: Boolean,
  content: ElnoviaBoxScope.() -> Unit,
) = Box(modifier, contentAlignment, propagateMinConstraints) { runPlain { BoxScopeOf(this).content() } }
