@file:JvmName("ElnoviaPointerInputKt")

package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import java.util.WeakHashMap

private class RoutingFlags(var shareWithNodesBehind: Boolean = false, var inboundDragEnabled: Boolean = false)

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

/**
 * Compose's pointer input, restarted when [key1] changes, in a node that hit testing asks whether
 * the nodes behind it take its events too: they do once [block] sets [shareWithNodesBehind].
 */
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = this then RoutedPointerInputElement(key1, block)

private class RoutedPointerInputElement(val key1: Any?, val block: suspend PointerInputScope.() -> Unit) : ModifierNodeElement<RoutedPointerInputNode>() {
  override fun create() = RoutedPointerInputNode(key1, block)

  override fun update(node: RoutedPointerInputNode) = node.update(key1, block)

  override fun equals(other: Any?) = other is RoutedPointerInputElement && other.key1 == key1 && other.block === block

  override fun hashCode() = 31 * key1.hashCode() + block.hashCode()
}

private class RoutedPointerInputNode(private var key1: Any?, private var block: suspend PointerInputScope.() -> Unit) : DelegatingNode(), PointerInputModifierNode {
  private val input = delegate(SuspendingPointerInputModifierNode { block() })

  /** As Compose does: the new block runs from now on; it starts again when the key or the block's code changes. */
  fun update(key1: Any?, block: suspend PointerInputScope.() -> Unit) {
    val restart = key1 != this.key1 || block::class != this.block::class
    this.key1 = key1
    this.block = block
    if (restart) input.resetPointerInputHandler()
  }

  override fun sharePointerInputWithSiblings() = synchronized(routingFlags) { routingFlags[input as PointerInputScope] }?.shareWithNodesBehind ?: false

  // Compose hands the events to this node alone, not to its delegate: they are passed on.
  override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) = input.onPointerEvent(pointerEvent, pass, bounds)

  override fun onCancelPointerInput() = input.onCancelPointerInput()

  override fun interceptOutOfBoundsChildEvents() = input.interceptOutOfBoundsChildEvents()

  override fun onDensityChange() = input.onDensityChange()

  override fun onViewConfigurationChange() = input.onViewConfigurationChange()
}
