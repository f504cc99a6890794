@file:JvmName("ElnoviaRememberKt")

package androidx.compose.runtime

import elnovia.ElnoviaContext
import elnovia.impl.emitValue
import elnovia.rememberAt
import kotlinx.coroutines.flow.Flow

/** Compose's remember for plain code: the value is kept in a group of the call site's own. */
fun <T> ElnoviaContext.remember(vararg keys: Any?, calculation: () -> T): T = rememberAt(calculation, keys, calculation)

/** The latest value of the flow, collected while this call stays in the composition. */
fun <T> Flow<T>.noriaCollectAsState(ctx: ElnoviaContext, initial: T): State<T> =
  ctx.emitValue { collectAsState(initial) }

context(ctx: ElnoviaContext)
fun <T> Flow<T>.noriaCollectAsState(initial: T): State<T> = noriaCollectAsState(ctx, initial)
