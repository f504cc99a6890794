package elnovia.ui.examples

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.Edge
import fleet.compose.theme.components.ButtonColors
import fleet.compose.theme.components.ButtonFrame
import fleet.compose.theme.components.ButtonSize
import fleet.compose.theme.components.ButtonStyle
import fleet.compose.theme.components.IconSide
import fleet.compose.theme.components.UiText
import fleet.compose.theme.surface
import fleet.compose.theme.ui.stringToColor
import fleet.util.EnumSet

/** A button with no fill or border until the pointer is over it. */
val styleSubtleSecondary = ButtonStyle(ButtonColors(Color(0xFF1E1F22), Color(0xFF1E1F22), Color.Transparent, Color(0xFFDFE1E5), Color.Transparent))

/** A button in [style] around [content], laid out in a row; a click calls [onClick]. */
fun ElnoviaContext.UiButton(style: ButtonStyle, onClick: () -> Unit, content: ElnoviaContext.() -> Unit) = emit {
  ButtonFrame(style, ButtonSize.Regular, Modifier, null, null, IconSide.Start, null, true, false, null, { runPlain { RootContext.content() } }) { onClick() }
}

/** A label: [text] in the default style. */
fun ElnoviaContext.Label(text: String) = UiText(text)

/** The colours every theme shares. */
class GlobalColors(val Background: GlobalBackgroundColors)

class GlobalBackgroundColors(val Contrast: Color)

private val globalColors = GlobalColors(GlobalBackgroundColors(Color(0xFFDFE1E5)))

val Color.Companion.GLOBAL: GlobalColors get() = globalColors

/** A fill of [color] in [shape] with a border on the [edges] given only, around [padding]. */
fun edgeCornerModifier(edges: List<Edge>, shape: Shape, color: Color, padding: Dp = 0.dp): Modifier =
  Modifier.surface(color, 2.dp, Color(0xFF3574F0), shape, if (edges.isEmpty()) EnumSet.noneOf() else EnumSet.copyOf(edges)).padding(padding)

/** A drop shadow under the node's bounds in the CSS colour [color] ("#RRGGBB" or "#RRGGBBAA"); none for a colour it cannot read. */
fun Modifier.dropShadow(offsetX: Dp, offsetY: Dp, blurRadius: Dp, spreadRadius: Dp, color: String): Modifier {
  val shadowColor = stringToColor(color) ?: return this
  return dropShadow(RectangleShape) {
    this.color = shadowColor
    radius = blurRadius.toPx()
    spread = spreadRadius.toPx()
    offset = Offset(offsetX.toPx(), offsetY.toPx())
  }
}

/** The control points of a cubic Bézier easing, which Compose keeps private: (a, b) and (c, d). */
val CubicBezierEasing.a: Float get() = controlPoint("a")
val CubicBezierEasing.b: Float get() = controlPoint("b")
val CubicBezierEasing.c: Float get() = controlPoint("c")
val CubicBezierEasing.d: Float get() = controlPoint("d")

private fun CubicBezierEasing.controlPoint(name: String): Float =
  CubicBezierEasing::class.java.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)
