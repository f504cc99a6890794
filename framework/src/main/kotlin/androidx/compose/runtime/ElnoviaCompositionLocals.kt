/*
 * Exposes Compose's CompositionLocalProvider and rememberUpdatedState to plain code. The provider
 * runs its plain content through runPlain inside Compose's provider, so contexts there see the
 * provided values. rememberUpdatedState goes through emitValue, which keeps the state in a movable
 * group keyed by its lambda's class.
 */
@file:JvmName("ElnoviaCompositionLocalsKt")

package androidx.compose.runtime

import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.emitValue
import elnovia.impl.runPlain

/** Compose's CompositionLocalProvider for plain code. */
fun ElnoviaContext.CompositionLocalProvider(vararg values: ProvidedValue<*>, content: ElnoviaContext.() -> Unit) =
  emit { ProviderOf(values, content) }

/**
 * The content runs with RootContext, not the caller's context; every context reads the composition
 * running on the thread, so it still acts inside the provider and getCurrent returns the provided
 * values.
 */
@Composable
private fun ProviderOf(values: Array<out ProvidedValue<*>>, content: ElnoviaContext.() -> Unit) =
  CompositionLocalProvider(*values) { runPlain { RootContext.content() } }

/** Compose's rememberUpdatedState for plain code. */
fun <T> ElnoviaContext.rememberUpdatedState(newValue: T): State<T> = emitValue { updatedStateOf(newValue) }

/**
 * The returned State always holds the value from the latest call, while the State object itself
 * stays the same across recompositions.
 */
@Composable
private fun <T> updatedStateOf(newValue: T) = rememberUpdatedState(newValue)
