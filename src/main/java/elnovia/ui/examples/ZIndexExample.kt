package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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

object ZIndexExample : (ElnoviaContext) -> Unit {
    override fun invoke(root: ElnoviaContext) {
        with(root) {
            Column {
                // Remembered so the checkbox choice survives recomposition. Reading it below makes
                // the row redraw on each toggle.
                val enabledState = remember { mutableStateOf(true) }
                Checkbox(
                    checked = enabledState.value,
                    onCheckedChange = { enabledState.value = it },
                    label = "Enable zIndex",
                )
                Spacer(Modifier.height(4.dp))
                Row(Modifier.background(Color.LightGray)) {
                    boundary {
                        UiText(
                            text = "Drawn first",
                            modifier = Modifier
                                .background(Color.Red)
                        )
                    }
                    boundary {
                        // The 20dp offset moves it right without moving the red text's slot. When
                        // enabled, zIndex 1 draws it above siblings at the default 0; otherwise
                        // placement order decides.
                        UiText(
                            text = "Drawn second",
                            modifier = Modifier
                                .zIndex(if (enabledState.value) 1f else 0f)
                                .offset(x = 20.dp)
                                .background(Color.Blue)
                        )
                    }
                }
            }
        }
    }
}
