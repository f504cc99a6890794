@file:JvmName("ElnoviaEffectsKt")

package androidx.compose.runtime

import elnovia.ElnoviaContext
import elnovia.impl.emit
import kotlinx.coroutines.CoroutineScope

/** Compose's LaunchedEffect for plain code: [block] runs while this call stays, and starts again when [keys] change. */
fun ElnoviaContext.LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) = emit { LaunchedEffectOf(keys, block) }

/** The one-key form, which also takes an effect handed over as a value. */
fun ElnoviaContext.LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = emit { LaunchedEffectOf(arrayOf(key1), block) }

@Composable
private fun LaunchedEffectOf(keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(*keys, block = block)
