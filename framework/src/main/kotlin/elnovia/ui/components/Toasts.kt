/*
 * Toast emits a composable that draws the text in white on a rounded box with a fixed background
 * colour. The style chooses the text style and the padding.
 */
package elnovia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.toTextStyle

enum class ToastStyle { DEFAULT, BIG }

/** A short note in a dark box over the content. */
fun ElnoviaContext.Toast(text: String, style: ToastStyle = ToastStyle.DEFAULT) = emit { ToastOf(text, style) }

@Composable
private fun ToastOf(text: String, style: ToastStyle) {
  val theme = LocalTheme.current
  // BIG switches to the header3 text style and pads 16dp by 10dp, while DEFAULT keeps the default
  // style and pads 10dp by 5dp.
  val big = style == ToastStyle.BIG
  BasicText(
    text,
    Modifier.background(Color(0xE6272A30), RoundedCornerShape(6.dp)).padding(horizontal = if (big) 16.dp else 10.dp, vertical = if (big) 10.dp else 5.dp),
    theme.textSpec(if (big) TextStyleKeys.header3 else TextStyleKeys.default).toTextStyle().copy(color = Color.White),
  )
}
