package elnovia.ui.components.split

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.ThemeKeys
import java.awt.Cursor
import kotlin.math.abs
import kotlin.math.roundToInt

/** Whether a split lays its parts side by side or one above the other. */
enum class SplitDirection { HORIZONTAL, VERTICAL }

/** One of the two parts of a split. */
enum class SplitPart { FIRST, SECOND }

/** Makes a part grow or shrink over a moment as it is shown or hidden, instead of at once. */
class SplitAnimation

/** How a split shares its size between its parts as the split or its divider moves. */
sealed class StretchPolicy {
  internal abstract val animation: SplitAnimation?

  /** The [preserved] part keeps its size, at first [initialSize] and never below [minSize]; the other part takes the rest. */
  class PartPreserve(
    val preserved: SplitPart,
    val initialSize: Dp,
    val minSize: Dp,
    override val animation: SplitAnimation? = null,
  ) : StretchPolicy()

  /** The first part takes the [ratio] of the size, kept between [minSize] and 1 − [minSize]; a [snap] point pulls the divider in. */
  class Ratio(
    val ratio: Float,
    val minSize: Float = 0f,
    val snap: Snap? = null,
    override val animation: SplitAnimation? = null,
  ) : StretchPolicy()

  /** Where a released divider settles. */
  sealed class Snap {
    /** A divider released near [snappingPoint] (as a ratio) moves to it. */
    class Active(val snappingPoint: Float) : Snap()
  }
}

/** Where a split's divider is: the preserved part's size, or the first part's ratio, once dragged. */
class SplitModel internal constructor() {
  internal var preservedSize by mutableStateOf<Float?>(null)
  internal var ratio by mutableStateOf<Float?>(null)
}

/** What a split's content calls to give its parts; a part shows while its [isVisible] cell holds true. */
interface SplitContext {
  fun first(isVisible: StateCell<Boolean>? = null, content: ElnoviaContext.() -> Unit)

  fun second(isVisible: StateCell<Boolean>? = null, content: ElnoviaContext.() -> Unit)
}

private class SplitParts : SplitContext {
  val parts = arrayOfNulls<Pair<StateCell<Boolean>?, ElnoviaContext.() -> Unit>>(2)

  override fun first(isVisible: StateCell<Boolean>?, content: ElnoviaContext.() -> Unit) {
    parts[0] = isVisible to content
  }

  override fun second(isVisible: StateCell<Boolean>?, content: ElnoviaContext.() -> Unit) {
    parts[1] = isVisible to content
  }
}

/**
 * Two parts side by side (or one above the other) with a divider between them that one drags to
 * share the size as [stretchPolicy] says; a hidden part gives its room to the other.
 */
fun ElnoviaContext.splitView(direction: SplitDirection, stretchPolicy: StretchPolicy, content: SplitContext.(SplitModel) -> Unit) =
  emit { SplitViewOf(direction, stretchPolicy, content) }

private const val SNAP_DISTANCE = 0.05f

@Composable
private fun SplitViewOf(direction: SplitDirection, policy: StretchPolicy, content: SplitContext.(SplitModel) -> Unit) {
  val model = remember { SplitModel() }
  val parts = SplitParts().also { runPlain { it.content(model) } }.parts
  val spec = if (policy.animation != null) tween<Float>(300) else snap()
  val firstShown by animateFloatAsState(if (parts[0]?.first?.read() != false) 1f else 0f, spec)
  val secondShown by animateFloatAsState(if (parts[1]?.first?.read() != false) 1f else 0f, spec)
  val horizontal = direction == SplitDirection.HORIZONTAL
  val density = LocalDensity.current
  val dividerSize = with(density) { 4.dp.roundToPx() }
  val total = remember { floatArrayOf(0f) }
  val drag = rememberDraggableState { delta ->
    val room = total[0] - dividerSize
    when (policy) {
      is StretchPolicy.PartPreserve -> {
        val min = with(density) { policy.minSize.toPx() }
        val size = model.preservedSize ?: with(density) { policy.initialSize.toPx() }
        model.preservedSize = (if (policy.preserved == SplitPart.FIRST) size + delta else size - delta).coerceIn(min, maxOf(min, room))
      }
      is StretchPolicy.Ratio -> if (room > 0) {
        model.ratio = ((model.ratio ?: policy.ratio) + delta / room).coerceIn(policy.minSize, 1f - policy.minSize)
      }
    }
  }
  val snapping: suspend (Float) -> Unit = {
    val point = ((policy as? StretchPolicy.Ratio)?.snap as? StretchPolicy.Snap.Active)?.snappingPoint
    val ratio = model.ratio
    if (point != null && ratio != null && abs(ratio - point) < SNAP_DISTANCE) model.ratio = point
  }
  val divider = Modifier.background(LocalTheme.current[ThemeKeys.border])
    .pointerHoverIcon(PointerIcon(Cursor(if (horizontal) Cursor.E_RESIZE_CURSOR else Cursor.N_RESIZE_CURSOR)))
    .draggable(drag, if (horizontal) Orientation.Horizontal else Orientation.Vertical, onDragStopped = { snapping(it) })
  Layout({
    // A part's content is laid out at the part's size.
    Box(propagateMinConstraints = true) { parts[0]?.let { (_, body) -> runPlain { RootContext.body() } } }
    Box(divider)
    Box(propagateMinConstraints = true) { parts[1]?.let { (_, body) -> runPlain { RootContext.body() } } }
  }) { measurables, constraints ->
    val main = if (horizontal) constraints.maxWidth else constraints.maxHeight
    val cross = if (horizontal) constraints.maxHeight else constraints.maxWidth
    total[0] = main.toFloat()
    val room = (main - dividerSize).coerceAtLeast(0).toFloat()
    val both = when (policy) {
      is StretchPolicy.PartPreserve -> {
        val size = (model.preservedSize ?: policy.initialSize.toPx()).coerceAtMost(room)
        if (policy.preserved == SplitPart.FIRST) size else room - size
      }
      is StretchPolicy.Ratio -> room * (model.ratio ?: policy.ratio)
    }
    // Each part takes its share while both show, all of the size while the other is hidden, and
    // nothing while it is hidden itself.
    val first = lerp(lerp(0f, both, firstShown), main * firstShown, 1f - secondShown).roundToInt().coerceIn(0, main)
    val line = (dividerSize * minOf(firstShown, secondShown)).roundToInt().coerceAtMost(main - first)
    val second = lerp(lerp(0f, room - both, secondShown), main * secondShown, 1f - firstShown).roundToInt().coerceIn(0, main - first - line)
    fun fixed(size: Int) = if (horizontal) Constraints.fixed(size, cross) else Constraints.fixed(cross, size)
    val placeables = listOf(first, line, second).mapIndexed { index, size -> measurables[index].measure(fixed(size)) }
    layout(if (horizontal) main else cross, if (horizontal) cross else main) {
      var at = 0
      placeables.forEach {
        if (horizontal) it.place(at, 0) else it.place(0, at)
        at += if (horizontal) it.width else it.height
      }
    }
  }
}
