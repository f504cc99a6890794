/*
 * Draws a red box that logs pointer input under the tag "Red", with a nested yellow logging box.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext

context(_: ElnoviaContext)
public fun RedLogBox(scope: BoxScope) = with(contextOf<ElnoviaContext>()) {
    // The logging modifier comes first in the chain, outside the 30.dp padding.
    // propagateMinConstraints passes this box's minimum size on to the yellow child.
    Box(
        modifier = Modifier.logPointerInput("Red").background(Color.Red).padding(30.dp),
        propagateMinConstraints = true,
    ) {
        YellowLogBox(this)
    }
}
