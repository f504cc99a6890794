/*
 * Builds the same two-text row as ZIndexBoundaryExample but reads its flag from state supplied by
 * the caller, which EnabledToggle can update. The first text, shifted 20dp right, gets zIndex 1
 * while the flag is set.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import fleet.compose.theme.components.UiText

import elnovia.ElnoviaContext
import elnovia.ui.core.boundary

internal class ZIndexRow(private val enabled: MutableState<Boolean>) : (ElnoviaContext) -> Unit {
    override fun invoke(row: ElnoviaContext) {
        with(row) {
            Row(Modifier.background(Color.LightGray)) {
                boundary {
                    // This reads enabled.value during composition, so changing the state
                    // recomposes this text with its new zIndex.
                    UiText(
                        text = "Drawn second",
                        modifier = Modifier
                            .zIndex(if (enabled.value) 1f else 0f)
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
