@file:JvmName("ElnoviaInteractionsKt")

package androidx.compose.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import elnovia.ElnoviaContext
import elnovia.impl.emitValue

/** Whether the pointer is over a node that reports to this source, for plain code. */
fun InteractionSource.noriaCollectIsHoveredAsState(ctx: ElnoviaContext): State<Boolean> = ctx.emitValue { hoveredOf(this) }

/** Whether a node that reports to this source is pressed, for plain code. */
fun InteractionSource.noriaCollectIsPressedAsState(ctx: ElnoviaContext): State<Boolean> = ctx.emitValue { pressedOf(this) }

@Composable
private fun hoveredOf(source: InteractionSource) = source.collectIsHoveredAsState()

@Composable
private fun pressedOf(source: InteractionSource) = source.collectIsPressedAsState()
