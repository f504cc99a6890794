package elnovia.ui.loop

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalWindowInfo
import elnovia.impl.RootContext
import elnovia.impl.emitValue

/** The frame rate of a window: the frames it drew in the last second. */
class RenderPerfMetrics internal constructor(private val window: Any) {
  private val frames = ArrayDeque<Long>()
  private var measured by mutableIntStateOf(0)

  /** Frames drawn in the last second. */
  val fps: Int get() = measured

  /** The frame rate of each window that is measured, by window. */
  fun averageFpsPerWindow(): Map<Any, Int> = mapOf(window to fps)

  internal fun frame(nanos: Long) {
    frames.addLast(nanos)
    while (nanos - frames.first() > 1_000_000_000L) frames.removeFirst()
    measured = frames.size
  }
}

/**
 * The frame metrics of the window being composed. Reading them counts the window's frames, from
 * then on while the reader stays in the composition (a frame meter asks for frames, so the window
 * draws at its full rate).
 */
object LocalRenderPerfMetrics {
  val current: RenderPerfMetrics get() = RootContext.emitValue { metricsOf() }
}

@Composable
private fun metricsOf(): RenderPerfMetrics {
  val window = LocalWindowInfo.current
  val metrics = remember(window) { RenderPerfMetrics(window) }
  LaunchedEffect(metrics) {
    while (true) withInfiniteAnimationFrameNanos { metrics.frame(it) }
  }
  return metrics
}
