/*
 * Two zIndex demos share one pattern: a checkbox flips a remembered Boolean, and the Row below
 * reads that flag to pick zIndex values, so toggling it recomposes the Row with a different draw
 * order. ZIndexBoundaryExample wraps each of two texts in boundary and shifts the first one 20dp
 * to the right. ZIndexBoxesExample applies zIndex to the green and blue boxes only while the flag
 * is set. Compose compares zIndex only among children of the same parent, and equal values draw in
 * placement order.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.checkbox.Checkbox

import elnovia.ElnoviaContext
import elnovia.remember
import elnovia.ui.core.boundary

object ZIndexBoundaryExample : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        with(context) {
            Column {
                // remember keeps this state across recompositions, and the start value true means
                // the zIndex is applied on first display.
                val enabledState = remember { mutableStateOf(true) }
                Checkbox(
                    checked = enabledState.value,
                    onCheckedChange = { enabledState.value = it },
                    text = "Enable zIndex",
                )
                Spacer(Modifier.height(4.dp))
                Row(Modifier.background(Color.LightGray)) {
                    boundary {
                        // With the flag on, this text gets zIndex 1 against its neighbour's
                        // default 0; with it off, both are 0 and placement order decides. Whether
                        // that comparison crosses the two boundary wrappers depends on boundary.
                        UiText(
                            text = "Drawn second",
                            modifier = Modifier
                                .zIndex(if (enabledState.value) 1f else 0f)
                                .offset(x = 20.dp)
                                .background(Color.Blue)
                        )
                    }
                    boundary {
                        UiText(
                            text = "Drawn first",
                            modifier = Modifier
                                .background(Color.Red)
                        )
                    }
                }
            }
        }
    }
}

val ZIndexBoxesExample = listOf<ElnoviaExample>({
    Column {
        val useZIndex = remember { mutableStateOf(true) }
        Checkbox(
            checked = useZIndex.value,
            onCheckedChange = { useZIndex.value = it },
            text = "Enable zIndex"
        )
        Spacer(Modifier.height(4.dp))
        Row (Modifier.background(Color.LightGray)) {
            Box(Modifier.size(160.dp)) {
                // zIndex 1 ranks the red box only inside the 160dp Box, where it is the sole
                // child, so it never competes with green or blue.
                Box(Modifier.offset(16.dp, 40.dp).size(60.dp).zIndex(1f).background(Color.Red)) {
                    ElnoviaText("1", Modifier)
                }
            }
            val modifier2 = Modifier.offset(48.dp, 0.dp).size(60.dp).background(Color.Green)
            // With the flag on, green is 2, while blue and the outer Box are both 0, so green
            // draws last and blue still draws after the outer Box; with it off, all three tie and
            // draw as placed.
            Box(if (useZIndex.value) modifier2.zIndex(2f) else modifier2) {
                ElnoviaText("2", Modifier)
            }
            val modifier3 = Modifier.offset(75.dp, 60.dp).size(60.dp).background(Color.Blue)
            Box(if (useZIndex.value) modifier3.zIndex(0f) else modifier3) {
                ElnoviaText("3", Modifier)
            }
        }
    }
})

/**
 * Draws plain text through BasicText with the caller's modifier; every call here passes a bare
 * Modifier.
 */
private fun ElnoviaContext.ElnoviaText(text: String, modifier: Modifier) = BasicText(text, modifier)
