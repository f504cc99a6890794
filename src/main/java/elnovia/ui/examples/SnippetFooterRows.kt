/*
 * Builds rows of snippet examples, each a receiver lambda on ElnoviaRowScope that puts a 160dp
 * label beside a Snippet whose footer and content lambdas fill its parts. The private helpers
 * SuccessFooter, LinesColumn and CollapsibleSnippet are shared between rows. Rows with buttons
 * keep a cell made by state, read it with read while drawing and change it with update in onClick,
 * so a click changes what the next pass shows.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.GhostButton
import fleet.compose.theme.components.Icon
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet
import fleet.compose.theme.components.snippets.SnippetStyle
import elnovia.ElnoviaContext
import elnovia.state

/**
 * The remaining rows of the "Snippet Footers" example, each a 160dp label and a snippet, as in
 * SimpleFooterRow.
 */
internal val LongFooterActionRow: ElnoviaRowScope.() -> Unit = {
    UiText("Long footer and action", modifier = Modifier.width(160.dp))
    val done = state { false }
    Snippet(
        title = "Header",
        footer = {
            Row {
                // done only ever goes from false to true, so after the first click the label stays
                // "Done" and further clicks change nothing.
                GhostButton(text = if (done.read()) "Done" else "Apply", onClick = { done.update { true } })
                LongFooter()
            }
        },
    ) { _, _ ->
        UiText("Content", modifier = Modifier.padding(4.dp))
    }
}

internal val TwoFootersRow: ElnoviaRowScope.() -> Unit = {
    UiText("Two footers", modifier = Modifier.width(160.dp))
    Snippet(
        title = "Header",
        footer = {
            Column {
                // SuccessFooter lays its pieces out in whatever scope calls it, so each footer
                // gets its own Row to run left to right, and the Column stacks the two rows.
                Row { SuccessFooter("First footer") }
                Row { SuccessFooter("Second footer") }
            }
        },
    ) { _, _ ->
        UiText("Content", modifier = Modifier.padding(4.dp))
    }
}

// Accept and Reject give the snippet the style of the answer.
internal val ActionSnippetRow: ElnoviaRowScope.() -> Unit = {
    UiText("Actions", modifier = Modifier.width(160.dp))
    val style = state { SnippetStyle.DEFAULT }
    Snippet(
        title = "Header",
        style = style.read(),
        actions = listOf(
            { GhostButton(text = "Accept", onClick = { style.update { SnippetStyle.POSITIVE } }) },
            { GhostButton(text = "Reject", onClick = { style.update { SnippetStyle.DANGEROUS } }) },
        ),
    ) { _, _ ->
        UiText("Content", modifier = Modifier.padding(4.dp))
    }
}

/**
 * The two collapsible rows differ only in withFooter, which decides whether CollapsibleSnippet
 * passes a footer at all.
 */
internal val CollapsibleSnippetRow: ElnoviaRowScope.() -> Unit = {
    UiText("Collapsible", modifier = Modifier.width(160.dp))
    CollapsibleSnippet(withFooter = false)
}

internal val CollapsibleSnippetWithFooterRow: ElnoviaRowScope.() -> Unit = {
    UiText("Collapsible with footer", modifier = Modifier.width(160.dp))
    CollapsibleSnippet(withFooter = true)
}

/**
 * The AI style is fixed here, unlike ActionSnippetRow, whose style comes from a state cell.
 */
internal val SnippetMessageRow: ElnoviaRowScope.() -> Unit = {
    UiText("Message", modifier = Modifier.width(160.dp))
    Snippet(title = "Header", style = SnippetStyle.AI, footer = { Row { SuccessFooter("Message") } }) { _, _ ->
        UiText("Content", modifier = Modifier.padding(4.dp))
    }
}

internal val ColumnSnippetRow: ElnoviaRowScope.() -> Unit = {
    UiText("Column content", modifier = Modifier.width(160.dp))
    Snippet(title = "Header") { _, _ -> LinesColumn() }
}

internal val ColumnSnippetWithFooterRow: ElnoviaRowScope.() -> Unit = {
    UiText("Column content and footer", modifier = Modifier.width(160.dp))
    Snippet(title = "Header", footer = { Row { SuccessFooter("Test footer") } }) { _, _ -> LinesColumn() }
}

// The footer of SimpleFooterRow: an 8dp indent, the success icon, 4dp, then the text.
private fun ElnoviaContext.SuccessFooter(text: String) {
    // Called inside a Row, so the spacer, icon, spacer and text sit side by side.
    Spacer(Modifier.width(8.dp))
    Icon(ThemeKey("icons.success"))
    Spacer(Modifier.width(4.dp))
    UiText(text)
}

private fun ElnoviaContext.LinesColumn() {
    // Three stacked lines with the same 4dp padding as the single "Content" text of the other
    // rows.
    Column(modifier = Modifier.padding(4.dp)) {
        UiText("First line")
        UiText("Second line")
        UiText("Third line")
    }
}

// The header's button hides the content, and the footer with it, and shows them again.
private fun ElnoviaContext.CollapsibleSnippet(withFooter: Boolean) {
    // collapsed starts false, so content and footer show first; each click flips it, and the
    // button reads "Collapse" or "Expand" to match. With withFooter false the footer is null
    // either way; with true it is null only while collapsed.
    val collapsed = state { false }
    Snippet(
        title = "Header",
        actions = listOf({ GhostButton(text = if (collapsed.read()) "Expand" else "Collapse", onClick = { collapsed.update { !it } }) }),
        footer = if (withFooter && !collapsed.read()) ({ Row { SuccessFooter("Test footer") } }) else null,
    ) { _, _ ->
        if (!collapsed.read()) UiText("Content", modifier = Modifier.padding(4.dp))
    }
}
