/*
 * Moves a text label back and forth diagonally inside a fixed 200 by 500 dp area. One infinite
 * transition drives two float animations with identical timing, and each composition reads their
 * current values and applies them as the text's x and y offsets.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.noriaAnimateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fleet.compose.theme.components.UiText

import elnovia.ui.withModifier

val OffsetAnimationExample = listOf<ElnoviaExample>({
    Column {
        // The 200 by 500 dp size bounds the offset ranges below: x tops out at 180 and y at 460,
        // leaving 20 and 40 dp of slack.
        withModifier(Modifier.size(200.dp, 500.dp)) {
            val infiniteTransition = rememberInfiniteTransition()
            // A tween of 1000 ms with Reverse mode runs 20 to 180 then back, so a full round trip
            // takes 2000 ms.
            val xOffset by infiniteTransition.noriaAnimateFloat(
                initialValue = 20f,
                targetValue = 180f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000),
                    repeatMode = RepeatMode.Reverse
                )
            )
            // Same spec as x, so both axes reach their ends together and the path is a straight
            // diagonal.
            val yOffset = infiniteTransition.noriaAnimateFloat(
                initialValue = 20f,
                targetValue = 460f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1000),
                    repeatMode = RepeatMode.Reverse
                )
            ).value
            // The floats are used directly as dp, so an x of 100f places the text 100 dp from the
            // left.
            UiText("hello world", modifier = Modifier.offset(xOffset.dp, yOffset.dp))
        }
    }
})
