/*
 * Lets plain code get a remembered DraggableState: emitValue runs Compose's rememberDraggableState
 * in a group of its own, and the state reports each drag delta to onDelta.
 */
@file:JvmName("ElnoviaDraggableKt")

package androidx.compose.foundation.gestures

import androidx.compose.runtime.Composable
import elnovia.ElnoviaContext
import elnovia.impl.emitValue

fun ElnoviaContext.rememberDraggableState(onDelta: (Float) -> Unit): DraggableState = emitValue { draggableStateOf(onDelta) }

@Composable
private fun draggableStateOf(onDelta: (Float) -> Unit) = rememberDraggableState(onDelta)
