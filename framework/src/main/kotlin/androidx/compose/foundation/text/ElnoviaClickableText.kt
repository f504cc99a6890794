/*
 * Shows an AnnotatedString and maps pointer positions to character offsets. The composable keeps
 * the latest TextLayoutResult in remembered state, which onTextLayout sets. The tap and move
 * handlers read that state to turn a position into an offset. Until the first layout the state is
 * null, and pointer events are ignored.
 */
@file:JvmName("ElnoviaClickableTextKt")

package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import elnovia.ElnoviaContext
import elnovia.impl.emit

/** A text that tells [onClick] the offset of the character clicked, and [onHover] that of the one under the pointer. */
fun ElnoviaContext.ClickableText(
  text: AnnotatedString,
  modifier: Modifier = Modifier,
  style: TextStyle = TextStyle.Default,
  onHover: (Int) -> Unit = {},
  onClick: (Int) -> Unit,
) = emit { ClickableTextOf(text, modifier, style, onHover, onClick) }

/**
 * onPointerEvent is marked experimental, hence the opt-in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ClickableTextOf(text: AnnotatedString, modifier: Modifier, style: TextStyle, onHover: (Int) -> Unit, onClick: (Int) -> Unit) {
  // Kept in state so that handlers created once per key still see each new layout when they read
  // it at event time.
  var layout by remember { mutableStateOf<TextLayoutResult?>(null) }
  // The tap handler restarts when onClick changes. Hover reports an offset on every move event,
  // using the first pointer change's position, not only on entering a new character.
  BasicText(
    text,
    modifier
      .pointerInput(onClick) { detectTapGestures { position -> layout?.let { onClick(it.getOffsetForPosition(position)) } } }
      .onPointerEvent(PointerEventType.Move) { event ->
        layout?.let { onHover(it.getOffsetForPosition(event.changes.first().position)) }
      },
    style,
    onTextLayout = { layout = it },
  )
}
