/*
 * Draws a text label and two half-transparent 40dp squares in a Box scope, each call wrapped in
 * its own RTenterScope/RTexitScope pair. invoke casts the BoxScope to ElnoviaContext, so any other
 * scope throws ClassCastException.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import fleet.compose.theme.components.UiText

internal object LayoutExamplesBoxContent: (BoxScope) -> Unit {
    override fun invoke(scope: BoxScope): Unit = (scope as ElnoviaContext).boxContent()
    private fun ElnoviaContext.boxContent() {
        this.RTenterScope(974)
        UiText("Some Content",)
        this.RTexitScope()
        this.RTenterScope(975)
        Box(Modifier.padding(start = 16.dp, top = 16.dp).background(Color.Green.applyAlpha(0.5f)).size(40.dp),)
        this.RTexitScope()
        this.RTenterScope(976)
        // Padding sits before background and size, so the green square spans 16–56dp and this blue
        // one 32–72dp on both axes, overlapping in a 24dp square where both half alphas blend.
        Box(Modifier.padding(start = 32.dp, top = 32.dp).background(Color.Blue.applyAlpha(0.5f)).size(40.dp),)
        this.RTexitScope()
    }
    }
