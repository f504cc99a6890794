/*
 * Draws four layers in one box; a Box paints its children in call order, so later children cover
 * earlier ones.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import androidx.compose.foundation.layout.ElnoviaBoxScope
import elnovia.ui.withModifier

internal object BoxStackContent : (BoxScope) -> Unit {
  override fun invoke(scope: BoxScope) {
    // The cast throws ClassCastException when the scope is not an ElnoviaBoxScope.
    with(scope as ElnoviaBoxScope) {
      UiText(text = "This text is drawn first", modifier = Modifier.align(Alignment.TopCenter))
      // An empty box with 40 dp padding per side is 80 by 80 dp. Background comes before padding,
      // so all of it is blue, and it paints over the first text at the same anchor.
      Box(Modifier.align(Alignment.TopCenter).background(Color.Blue).padding(40.dp))
      UiText(text = "This text is drawn last", modifier = Modifier.align(Alignment.Center))
      withModifier(Modifier.align(Alignment.BottomEnd).padding(12.dp), BoxButtonContent)
    }
  }
}
