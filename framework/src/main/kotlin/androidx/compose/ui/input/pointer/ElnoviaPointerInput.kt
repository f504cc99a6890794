@file:JvmName("ElnoviaPointerInputKt")

package androidx.compose.ui.input.pointer

import java.util.WeakHashMap

private class RoutingFlags(var shareWithNodesBehind: Boolean = true, var inboundDragEnabled: Boolean = false)

private val routingFlags = WeakHashMap<PointerInputScope, RoutingFlags>()

private val PointerInputScope.flags get() = synchronized(routingFlags) { routingFlags.getOrPut(this) { RoutingFlags() } }

/** Whether nodes behind this one see its events too. */
var PointerInputScope.shareWithNodesBehind: Boolean
  get() = flags.shareWithNodesBehind
  set(value) {
    flags.shareWithNodesBehind = value
  }

/** Whether a drag that started here keeps coming after it leaves the bounds. */
var PointerInputScope.interceptOutOfBoundsDragEventsAfterPress: Boolean
  get() = interceptOutOfBoundsChildEvents
  set(value) {
    interceptOutOfBoundsChildEvents = value
  }

/** Whether a drag that started elsewhere comes here once it enters. */
var PointerInputScope.inboundDragEnabled: Boolean
  get() = flags.inboundDragEnabled
  set(value) {
    flags.inboundDragEnabled = value
  }
