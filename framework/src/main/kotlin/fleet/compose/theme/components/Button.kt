package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.toTextStyle

/** A filled button with a text label; a click calls [onClick]. */
fun ElnoviaContext.Button(
  text: String,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  onClick: () -> Unit,
) = emit { ButtonOf(text, modifier, enabled, onClick) }

@Composable
private fun ButtonOf(text: String, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
  val theme = LocalTheme.current
  val shape = RoundedCornerShape(4.dp)
  BasicText(
    text,
    modifier
      .alpha(if (enabled) 1f else 0.5f)
      .background(theme[ThemeKeys.primaryButtonBackgroundDefault], shape)
      .border(Thickness.regular, theme[ThemeKeys.primaryButtonBackgroundDefault], shape)
      .clickable(enabled = enabled, onClick = onClick)
      .padding(horizontal = 12.dp, vertical = 4.dp),
    theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.primaryButtonTextDefault]),
  )
}
