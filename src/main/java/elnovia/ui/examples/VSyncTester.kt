package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.keys.TextStyleKeys
import elnovia.ElnoviaContext

/**
 * A click starts or stops the animation. While it runs, the text turns from black to white or back
 * on every frame, so with each frame shown in turn it looks grey; dropped or doubled frames show as
 * flicker.
 */
fun ElnoviaContext.vsyncTester() {
  val running = remember { mutableStateOf(false) }
  val frames = remember { mutableStateOf(0L) }
  LaunchedEffect(running.value) {
    while (running.value) withFrameNanos { frames.value++ }
  }
  Box(
    Modifier.fillMaxWidth().height(80.dp).background(Color.LightGray).clickable { running.value = !running.value },
    contentAlignment = Alignment.Center,
  ) {
    UiText(
      if (running.value) "V-Sync Test (running)" else "V-Sync Test (stopped)",
      color = if (frames.value % 2 == 0L) Color.Black else Color.White,
      style = TextStyleKeys.header1,
    )
  }
}
