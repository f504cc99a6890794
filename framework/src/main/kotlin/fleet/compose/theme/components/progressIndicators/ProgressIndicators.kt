/*
 * Draws spinners and progress bars and lets a task report progress to a box around it. Every bar
 * goes through BarOf, which paints a rounded track and then one filled rectangle. A callback gives
 * that rectangle's offset and width from the track's width. The determinate bar gets them from a
 * percentage, and the indeterminate one from an endlessly animated start position.
 * ProgressIndicatorBox remembers one ProgressIndicator, hands it to its content and picks a bar
 * from the fraction reported, recomposing when it changes.
 */
package fleet.compose.theme.components.progressIndicators

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.ThemeKeys

enum class ProgressSpinnerType { DEFAULT, ACCENTED }

/**
 * Height of the track; its corner radius is half of it, so both ends are fully round.
 */
enum class ProgressBarSize(internal val height: Dp) { DEFAULT(4.dp), COMPACT(2.dp) }

private val Track = Color(0xFFDFE1E5)

/** A turning arc; an accented one in the primary colour. */
fun ElnoviaContext.ProgressSpinner(type: ProgressSpinnerType = ProgressSpinnerType.DEFAULT) = emit { SpinnerOf(type) }

@Composable
internal fun SpinnerOf(type: ProgressSpinnerType, size: Dp = 16.dp) {
  val theme = LocalTheme.current
  // The arc's start angle turns from 0 to 360 degrees once per second at constant speed; the arc
  // always spans 270 degrees, which leaves a 90 degree gap.
  val angle by rememberInfiniteTransition().animateFloat(0f, 360f, infiniteRepeatable(tween(1_000, easing = LinearEasing)))
  val color = if (type == ProgressSpinnerType.ACCENTED) theme[ThemeKeys.primaryButtonBackgroundDefault] else theme[ThemeKeys.textSecondary]
  Canvas(Modifier.size(size)) {
    drawArc(color, angle, 270f, false, style = Stroke(2.dp.toPx()))
  }
}

/** A bar filled to [progress] percent (0 to 100). */
fun ElnoviaContext.ProgressBarDeterminate(progress: Float, modifier: Modifier = Modifier, size: ProgressBarSize = ProgressBarSize.DEFAULT) =
  emit { BarOf(modifier, size) { width -> Offset(0f, 0f) to Size(width * progress.coerceIn(0f, 100f) / 100f, 0f) } }

/** A bar whose filled part runs from start to end again and again. */
fun ElnoviaContext.ProgressBarIndeterminate(modifier: Modifier = Modifier, size: ProgressBarSize = ProgressBarSize.DEFAULT) = emit { IndeterminateOf(modifier, size) }

@Composable
private fun IndeterminateOf(modifier: Modifier, size: ProgressBarSize) {
  // The start runs from -0.3 to 1 of the width every 1.5 s and then jumps back. With a part 0.3
  // wide it slides in at the left and out past the right. For example, start -0.3 on a 200 px
  // track gives x -60 and a 60 px part that ends at 0, fully hidden.
  val start by rememberInfiniteTransition().animateFloat(-0.3f, 1f, infiniteRepeatable(tween(1_500, easing = LinearEasing), RepeatMode.Restart))
  BarOf(modifier, size) { width -> Offset(width * start, 0f) to Size(width * 0.3f, 0f) }
}

/** The track and its filled part, which [filled] gives from the track's width as an offset and a width. */
@Composable
private fun BarOf(modifier: Modifier, size: ProgressBarSize, filled: (Float) -> Pair<Offset, Size>) {
  val fill = LocalTheme.current[ThemeKeys.primaryButtonBackgroundDefault]
  // clipToBounds keeps the moving part from drawing outside the track when its offset is negative
  // or runs past the end.
  Canvas(modifier.height(size.height).clipToBounds().background(Track, RoundedCornerShape(size.height / 2))) {
    // Only the width of the returned size is used; the height is always the track's. For example,
    // progress 25 on a 200 px track gives a 50 px rectangle from x 0.
    val (offset, part) = filled(this.size.width)
    drawRect(fill, offset, Size(part.width, this.size.height))
  }
}

/** An indeterminate bar along the bottom of its container. */
fun ElnoviaContext.ProgressInline(size: ProgressBarSize = ProgressBarSize.DEFAULT) = emit { ProgressInlineOf(size) }

@Composable
private fun ProgressInlineOf(size: ProgressBarSize) = Box(Modifier.fillMaxSize(), Alignment.BottomStart) { IndeterminateOf(Modifier.fillMaxWidth(), size) }

/** What a task reports of its progress. */
class ProgressIndicator internal constructor() {
  /**
   * Null means unknown; completion sets 1.0, and becomeRunning stores its value as given. It is
   * snapshot state, so the box reading it recomposes when a task reports.
   */
  internal var fraction by mutableStateOf<Double?>(null)

  fun becomeUnknown() {
    fraction = null
  }

  fun becomeRunning(fraction: Double) {
    this.fraction = fraction
  }

  fun becomeCompleted() {
    fraction = 1.0
  }
}

/**
 * Gives [content] a progress indicator and shows what it reports: an indeterminate bar while the
 * progress is unknown, else, when [determinate], a bar filled to the reported fraction.
 */
fun ElnoviaContext.ProgressIndicatorBox(determinate: Boolean, content: ElnoviaContext.(ProgressIndicator) -> Unit) =
  emit { ProgressIndicatorBoxOf(determinate, content) }

@Composable
private fun ProgressIndicatorBoxOf(determinate: Boolean, content: ElnoviaContext.(ProgressIndicator) -> Unit) {
  // Remembered so that the same indicator survives recomposition; content that keeps hold of it
  // can report later, and the box follows.
  val indicator = remember { ProgressIndicator() }
  androidx.compose.foundation.layout.Column {
    runPlain { RootContext.content(indicator) }
    val fraction = indicator.fraction
    // Unknown progress or a non-determinate box shows the moving bar. Otherwise the fraction sets
    // the width; for example, 0.4 on the 200 dp bar fills 80 dp.
    if (fraction == null || !determinate) IndeterminateOf(Modifier.size(200.dp, 4.dp), ProgressBarSize.DEFAULT)
    else BarOf(Modifier.size(200.dp, 4.dp), ProgressBarSize.DEFAULT) { width -> Offset.Zero to Size(width * fraction.toFloat(), 0f) }
  }
}
