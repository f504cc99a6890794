@file:JvmName("ElnoviaBasicTextKt")

package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import elnovia.ElnoviaContext
import elnovia.impl.emit

fun ElnoviaContext.BasicText(
  text: String,
  modifier: Modifier = Modifier,
  style: TextStyle = TextStyle.Default,
  overflow: TextOverflow = TextOverflow.Clip,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
) = emit { BasicTextOf(AnnotatedString(text), modifier, style, overflow, softWrap, maxLines) }

fun ElnoviaContext.BasicText(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  style: TextStyle = TextStyle.Default,
  overflow: TextOverflow = TextOverflow.Clip,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
) = emit { BasicTextOf(text, modifier, style, overflow, softWrap, maxLines) }

@Composable
private fun BasicTextOf(
  text: AnnotatedString,
  modifier: Modifier,
  style: TextStyle,
  overflow: TextOverflow,
  softWrap: Boolean,
  maxLines: Int,
) = BasicText(text, modifier, style, overflow = overflow, softWrap = softWrap, maxLines = maxLines)
