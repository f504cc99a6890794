/*
 * Lays out a padded column holding one row of 100dp rounded squares that compare the theme's
 * small, medium and large shadows. The first square is centered on a yellow area twice its size,
 * so its large shadow shows against a colored backdrop. The other three are filled with the
 * theme's primary text color. All four share the same 4dp corner shape, which the shadows follow
 * as well.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.theme
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.ui.largeShadow
import fleet.compose.theme.ui.mediumShadow
import fleet.compose.theme.ui.smallShadow
import elnovia.ElnoviaContext

internal object ModifiersColumnExample : (ElnoviaContext) -> Unit {

  override operator fun invoke(context: ElnoviaContext) {
    context.Column(
      Modifier.padding(20.dp),
      verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
      // Squares are spaced 50dp apart, and they all share the shape and size values below, so only
      // the shadow level differs between them.
      Row(horizontalArrangement = Arrangement.spacedBy(50.dp)) {
        val cornerSize = 4.dp
        val cornerShape = RoundedCornerShape(cornerSize)
        val boxSize = 100.dp
        // Box stacks its children, so the blue square is drawn over the 200dp yellow spacer and
        // centered on it.
        Box(contentAlignment = Alignment.Center) {
          Spacer(
            Modifier
              .background(Color.Yellow)
              .size(boxSize * 2)
          )

          // The shadow comes before clip in the chain, so clipping to the rounded shape trims only
          // the blue fill and leaves the shadow drawn outside it visible.
          Spacer(
            Modifier
              .largeShadow(cornerShape)
              .clip(cornerShape)
              .background(Color.Blue)
              .size(boxSize)
          )
        }
        // The shape is passed to background here instead of clip, which rounds the fill while the
        // shadow stays outside it.
        Spacer(
          Modifier
            .smallShadow(cornerShape)
            .background(theme[ThemeKeys.textPrimary], cornerShape)
            .size(boxSize)
        )
        // Same square as the one before, with only the shadow raised to medium.
        Spacer(
          Modifier
            .mediumShadow(cornerShape)
            .background(theme[ThemeKeys.textPrimary], cornerShape)
            .size(boxSize)
        )
        // Same square again, with the large shadow, for a direct comparison with the one on
        // yellow.
        Spacer(
          Modifier
            .largeShadow(cornerShape)
            .background(theme[ThemeKeys.textPrimary], cornerShape)
            .size(boxSize)
        )
      }
    }
  }
}
