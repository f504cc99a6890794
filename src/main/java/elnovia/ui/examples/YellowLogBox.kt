/*
 * Draws a small yellow square that logs pointer input under the tag "Yellow".
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

context(_: ElnoviaContext)
public fun YellowLogBox(scope: BoxScope) = with(contextOf<ElnoviaContext>()) {
    // size(30.dp) is coerced into the incoming constraints, so a larger minimum passed down by the
    // parent would enlarge this square.
    Box(Modifier.background(Color.Yellow).logPointerInput("Yellow").size(30.dp))
}
