package elnovia.ui.examples

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import elnovia.impl.RootContext
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.emit
import elnovia.scope
import elnovia.state
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import fleet.compose.theme.text.toTextStyle
import kotlin.math.ceil
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The receiver of example properties: `val ElnoviaUnit.X by Example(title = { .. }) { .. }`. */
object ElnoviaUnit

/** An example body that carries its own title. */
class Example(val title: () -> String, private val body: ElnoviaContext.() -> Unit) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) = context.body()

  operator fun getValue(thisRef: ElnoviaUnit, property: KProperty<*>): Example = this
}

/** A value kept in the composition, to be read and written as a `var`. */
fun <T> ElnoviaContext.recordState(initial: T): StateCell<T> = state { initial }

/** The theme's default text style, in the theme's text colour. */
fun ElnoviaContext.defaultTextStyle(): TextStyle =
  theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])

/** Runs [body] only while [condition] holds, in a group of its own. */
fun ElnoviaContext.executeIf(condition: Boolean, body: ElnoviaContext.() -> Unit) = scope(condition) { if (condition) body() }

/** Runs [action] once [delay] has passed; each composition that runs this call arms it again. */
fun ElnoviaContext.executeAfter(delay: Duration, action: () -> Unit) = emit { DelayedActionOf(delay, action) }

@Composable
private fun DelayedActionOf(delay: Duration, action: () -> Unit) = LaunchedEffect(action) {
  kotlinx.coroutines.delay(delay)
  action()
}

val Int.ms: Duration get() = milliseconds

/** A length in the program's pixels, which scale with the screen like dp. */
val Int.cpx: Dp get() = dp

/** Rounds the height up to whole lines of [px] pixels, so that stacked texts keep to one line grid. */
fun Modifier.lineHeight(px: Float) = layout { measurable, constraints ->
  val placeable = measurable.measure(constraints)
  layout(placeable.width, (ceil(placeable.height / px) * px).toInt()) { placeable.place(0, 0) }
}

/** The program's bundled resources. */
object R {
  object fonts {
    const val _3x5 = "fonts/3x5.ttf"
    const val _3x5_Bold = "fonts/3x5_Bold.ttf"
    const val _MrsSaintDelafield = "fonts/MrsSaintDelafield.ttf"
  }
}

/** The program's icons: vector ones, and glyphs to show as text. */
object Icons {
  const val ic_align_left = "⇤"
  const val ic_align_top = "⤒"
  const val ic_align_right = "⇥"
  const val ic_align_bottom = "⤓"

  object Default {
    /** A plain round face: one solid circle. */
    val Emoji: ImageVector = ImageVector.Builder("Emoji", 24.dp, 24.dp, 24f, 24f).apply {
      path(fill = SolidColor(Color.Black)) {
        moveTo(12f, 2f)
        arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 22f)
        arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 2f)
        close()
      }
    }.build()
  }
}

/** A vector icon at 24 dp in [tint]. */
fun ElnoviaContext.Icon(image: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
  emit { IconOf(image, contentDescription, modifier, tint) }

@Composable
private fun IconOf(image: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color) =
  Image(image, contentDescription, modifier.size(24.dp), colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint))

/** The looks of an [ElnoviaButton]. */
enum class ElnoviaButtonStyleRef(internal val padding: Dp) { LightSmall(2.dp) }

/**
 * A button that draws its content with [render] in a colour that animates toward the popup
 * palette while [usePopupColors] targets true; a click calls [onClick].
 */
fun ElnoviaContext.ElnoviaButton(
  style: ElnoviaButtonStyleRef,
  render: ElnoviaContext.(Color) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  usePopupColors: MutableTransitionState<Boolean>,
  onClick: () -> Unit,
) = emit { ElnoviaButtonOf(style, render, modifier, enabled, usePopupColors, onClick) }

@Composable
private fun ElnoviaButtonOf(
  style: ElnoviaButtonStyleRef, render: ElnoviaContext.(Color) -> Unit, modifier: Modifier, enabled: Boolean,
  usePopupColors: MutableTransitionState<Boolean>, onClick: () -> Unit,
) {
  val theme = LocalTheme.current
  val transition = rememberTransition(usePopupColors)
  val background by transition.animateColor { popup -> if (popup) theme[ThemeKeys.primaryButtonBackgroundDefault] else Color.Transparent }
  val content by transition.animateColor { popup -> if (popup) theme[ThemeKeys.primaryButtonTextDefault] else theme[ThemeKeys.textPrimary] }
  Box(modifier.background(background, RoundedCornerShape(3.dp)).clickable(enabled = enabled, onClick = onClick).padding(style.padding), Alignment.Center) {
    runPlain { RootContext.render(content) }
  }
}
