/*
 * Builds a gallery of three checkbox demos: tri-state checkboxes that toggle on click, disabled
 * checkboxes in each state, and a root checkbox that controls four children. In the tree, a map of
 * child selections is the only stored state. The root's state is recomputed from that map on every
 * read, so the root and its children cannot drift apart.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.checkbox.Checkbox
import fleet.compose.theme.components.checkbox.CheckboxState
import fleet.compose.theme.components.checkbox.TriStateCheckbox
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.remember
import elnovia.scope
import elnovia.state

fun checkboxExamples(): Gallery = gallery(
    name = "Checkbox",
    sourceCode = ElnoviaExamples.sourceCodeForFile("Checkbox.kt")
) {
    example("Simple Checkbox") {
        Column {
            var checked by remember { mutableStateOf(CheckboxState.Checked) }
            var partial by remember { mutableStateOf(CheckboxState.Partial) }
            var unchecked by remember { mutableStateOf(CheckboxState.Unchecked) }
            val modifier = Modifier.padding(vertical = 4.dp)
            // Any state other than Checked becomes Checked on click. Because of that, only the
            // second checkbox behaves differently from a two-state toggle.
            TriStateCheckbox(checked, {
                checked = if (checked == CheckboxState.Checked) CheckboxState.Unchecked else CheckboxState.Checked
            }, "checked", modifier)
            // This checkbox starts as Partial, and the first click makes it Checked. After that it
            // only alternates between Checked and Unchecked and never shows Partial again.
            TriStateCheckbox(partial, {
                partial = if (partial == CheckboxState.Checked) CheckboxState.Unchecked else CheckboxState.Checked
            }, "partial", modifier)
            TriStateCheckbox(unchecked, {
                unchecked = if (unchecked == CheckboxState.Checked) CheckboxState.Unchecked else CheckboxState.Checked
            }, "unchecked", modifier)
        }
    }
    example("Disabled Checkbox") {
        Column {
            val modifier = Modifier.padding(vertical = 4.dp)
            // Each callback is a no-op and each checkbox has enabled = false, so these only show
            // how the three states look when disabled.
            TriStateCheckbox(CheckboxState.Checked, {}, "checked", modifier, enabled = false)
            TriStateCheckbox(CheckboxState.Partial, {}, "partial", modifier, enabled = false)
            TriStateCheckbox(CheckboxState.Unchecked, {}, "unchecked", modifier, enabled = false)
        }
    }
    example("Checkbox Tree", maxHeight = 400.dp) {
        val childLabels = listOf("foo", "baz", "bar", "qux")
        // Maps each child label to its selection, starting with all four set to false.
        val selectionState = state { childLabels.associateWith { false } }

        val checkboxPaddingModifier = Modifier.padding(vertical = 4.dp)
        Column {
            Row {
                val checkedStates = selectionState.read().values
                val numChecked = checkedStates.count { it }
                // Cases are tried in order, so 4 of 4 gives Checked, 0 gives Unchecked and 2 gives
                // Partial. An empty label list would match the size branch first and show Checked.
                val rootState = when (numChecked) {
                    childLabels.size -> CheckboxState.Checked
                    0 -> CheckboxState.Unchecked
                    else -> CheckboxState.Partial
                }
                TriStateCheckbox(
                    rootState,
                    {
                        // Select all children unless all of them are already selected
                        selectionState.update { current ->
                            val newValue = current.values.any { !it }
                            childLabels.associateWith { newValue }
                        }
                    },
                    "root",
                    checkboxPaddingModifier
                )
            }
            // The start padding indents the children under the root.
            Column(modifier = Modifier.padding(start = 22.dp)) {
                childLabels.forEachIndexed { index, label ->
                    scope(index) {
                        Row {
                            // Each change replaces only this label's entry in a new map, and the
                            // root state is derived again from that map.
                            Checkbox(
                                checked = selectionState.read()[label] ?: false,
                                onCheckedChange = { checked -> selectionState.update { it + (label to checked) } },
                                text = label,
                                modifier = checkboxPaddingModifier
                            )
                        }
                    }
                }
            }
        }
    }
}
