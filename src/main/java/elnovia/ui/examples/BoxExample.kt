/*
 * Holds two box demos. BoxLayoutExample passes a 160 by 160 dp size modifier and BoxContent to
 * withModifier, and BoxContent draws the BoxStackContent layers. BoxExample shows the same text
 * three times under headings, each with a different overflow mode, so the modes can be compared
 * side by side.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.ui.withModifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

internal object BoxLayoutExample : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      withModifier(Modifier.size(160.dp, 160.dp), BoxContent)
    }
  }
}

internal fun ElnoviaContext.BoxExample(
    bigTextStyle: TextStyle,
    text: String,
    smallTextStyle: TextStyle,
) {
    Box {
        // The 400 dp width minus 8 dp padding on each side leaves 384 dp for text, so a long text
        // wraps and reaches the two-line limit.
        Column(Modifier.width(400.dp).padding(8.dp)) {
            BasicText("Clip", style = bigTextStyle)
            BasicText(
                text,
                style = smallTextStyle,
                overflow = TextOverflow.Clip,
                maxLines = 2
            )
            Spacer(Modifier.height(8.dp))
            BasicText("Ellipsis", style = bigTextStyle)
            BasicText(
                text,
                style = smallTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(Modifier.height(8.dp))
            BasicText("Visible", style = bigTextStyle)
            // With softWrap off the text stays on one unwrapped line, which may draw past the 384
            // dp width instead of being cut.
            BasicText(
                text,
                style = smallTextStyle,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 2
            )
        }
    }
}
