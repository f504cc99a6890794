/*
 * Builds a gallery page titled "Dropdown" that shows three examples of the dropdown components,
 * passing the result of ElnoviaExamples.sourceCodeForFile for this file's name along with them.
 * Each example block lays out its variants in rows.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.MenuItem
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import elnovia.state
import elnovia.ui.components.Dropdown
import elnovia.ui.components.DropdownLink
import elnovia.ui.components.DropdownSize
import elnovia.ui.components.SimpleDropdown

fun dropdownExamples() = gallery("Dropdown", ElnoviaExamples.sourceCodeForFile("Dropdown.kt")) {
    example(title = "Default Dropdown") {
        // The three strings seed the dropdowns' initial selections by index 0, 1 and 2.
        val items = listOf("Dropdown", "text", "Long long long long long long long text")
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)) {
                // Both rows give their label the same 60.dp width, so the dropdowns in the two
                // rows line up.
                UiText("Default", modifier = Modifier.width(60.dp))
                // Each Dropdown gets its own state { } call, seeded with a different item.
                Dropdown(items, state { items[0] })
                Dropdown(items, state { items[1] }, isError = true)
                Dropdown(items, state { items[2] }, enabled = false)
            }
            Row(horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)) {
                UiText("Large", modifier = Modifier.width(60.dp))
                // These are the same normal, error and disabled variants as the row above, passed
                // DropdownSize.LARGE.
                Dropdown(items, state { items[0] }, size = DropdownSize.LARGE)
                Dropdown(items, state { items[1] }, isError = true, size = DropdownSize.LARGE)
                Dropdown(items, state { items[2] }, enabled = false, size = DropdownSize.LARGE)
            }
        }
    }
    example(title = "Simple Dropdown") {
        val items = listOf("Dropdown", "text", "Long long long long long long long text")
        Row(horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp)) {
            // SimpleDropdown is shown only enabled and disabled, with no isError variant.
            SimpleDropdown(items, state { items[0] })
            SimpleDropdown(items, state { items[1] }, enabled = false)
        }
    }
    example(title = "Dropdown Link") {
        Row {
            // DropdownLink takes a label and MenuItem.Text entries instead of strings, and no
            // selection state.
            DropdownLink("Link with menu", listOf(MenuItem.Text("Text"), MenuItem.Text("Text")))
            // This Row sets no arrangement, so the Spacer provides the 8.dp gap.
            Spacer(Modifier.width(8.dp))
            DropdownLink("Link with menu", listOf(MenuItem.Text("Text"), MenuItem.Text("Text")), enabled = false)
        }
    }
}
