/*
 * Builds the "Links" gallery page of four examples covering plain, AI and dropdown links. The two
 * inline-link examples loop over the external flag, and each pass draws one column with an enabled
 * and a disabled link set inside sentence text. Each pass is wrapped in a matching
 * enterScope/exitScope pair on elnoviaState. The dropdown examples delegate to the two
 * ElnoviaContext extensions at the bottom, which each show an enabled and a disabled link with two
 * menu items side by side.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.MenuItem
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ElnoviaContext
import elnovia.impl.enterScope
import elnovia.impl.exitScope
import elnovia.ui.components.AiDropdownLink
import elnovia.ui.components.AiLink
import elnovia.ui.components.DropdownLink
import elnovia.ui.components.Link

fun linksExamples(): Gallery = gallery("Links", ElnoviaExamples.sourceCodeForFile("Links.kt")) {
    example("Link") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The list order puts the internal variant (false) to the left of the external one
            // (true) in the row.
            listOf(false, true).forEach { external ->
                // keyed by the flag so each variant keeps its own state
                elnoviaState?.enterScope(external)
                Column(
                    Modifier.padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row {
                        // The trailing and leading non-breaking spaces in the surrounding text
                        // supply the gap on either side of the link.
                        UiText("Some text with a\u00A0")
                        // The click handler is empty, so the sample only shows the link's look.
                        Link("link", external = external) {}
                        UiText("\u00A0included in it")
                    }
                    Spacer(Modifier.height(4.dp))
                    Row {
                        Spacer(Modifier.height(4.dp))
                        UiText("Some text with a\u00A0")
                        // This is the same link as above with enabled = false, so the states can
                        // be compared.
                        Link("link", external = external, enabled = false) {}
                        UiText("\u00A0included in it")
                    }
                }
                // Must stay paired with the enterScope above; when elnoviaState is null both calls
                // are skipped together.
                elnoviaState?.exitScope()
            }
        }
    }
    example("Dropdown Link") {
        // The zero-argument call resolves to the ElnoviaContext extension below, not to the
        // component that takes text and items.
        DropdownLink()
    }
    example("Ai Link") {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This mirrors the Link example with AiLink, so both styles show the same external and
            // enabled combinations.
            listOf(false, true).forEach { external ->
                // keyed by the flag so each variant keeps its own state
                elnoviaState?.enterScope(external)
                Column(
                    Modifier.padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row {
                        UiText("Some text with a\u00A0")
                        AiLink("ai link", external = external) {}
                        UiText("\u00A0included in it")
                    }
                    Spacer(Modifier.height(4.dp))
                    Row {
                        Spacer(Modifier.height(4.dp))
                        UiText("Some text with a\u00A0")
                        AiLink("ai link", external = external, enabled = false) {}
                        UiText("\u00A0included in it")
                    }
                }
                // Must stay paired with the enterScope above; when elnoviaState is null both calls
                // are skipped together.
                elnoviaState?.exitScope()
            }
        }
    }
    example("Ai Dropdown Link") {
        AiDropdownLink()
    }
}

@Composable
fun ElnoviaContext.DropdownLink() {
    Row {
        // The enabled argument is left at its default here, in contrast to the disabled copy
        // beside it.
        DropdownLink(
            text = "Link with menu",
            items = listOf(
                MenuItem.Text("Text"),
                MenuItem.Text("Text"),
            ),
        )
        // This gives horizontal separation between the enabled and disabled dropdowns.
        Spacer(Modifier.width(8.dp))
        // The list has the same content as the inline one, kept in a local value instead of being
        // built in the call.
        val items = listOf(
            MenuItem.Text("Text"),
            MenuItem.Text("Text"),
        )
        DropdownLink(
            text = "Link with menu",
            items = items,
            enabled = false,
        )
    }
}

@Composable
fun ElnoviaContext.AiDropdownLink() {
    Row {
        // This pairs with the disabled AiDropdownLink below it, using the same layout as
        // DropdownLink.
        AiDropdownLink(
            text = "Ai Link with menu",
            items = listOf(
                MenuItem.Text("Text"),
                MenuItem.Text("Text"),
            ),
        )
        Spacer(Modifier.width(8.dp))
        val items = listOf(
            MenuItem.Text("Text"),
            MenuItem.Text("Text"),
        )
        // This is the disabled counterpart and takes the same two-item menu.
        AiDropdownLink(
            text = "Ai Link with menu",
            items = items,
            enabled = false,
        )
    }
}
