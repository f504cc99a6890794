package elnovia.ui.text.selection

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** Lets the texts of [content] be selected with the mouse; alignment lines pass through it. */
fun ElnoviaContext.ElnoviaSelectionContainer(content: ElnoviaContext.() -> Unit) = emit { SelectionContainerOf(content) }

@Composable
private fun SelectionContainerOf(content: ElnoviaContext.() -> Unit) = SelectionContainer { runPlain { elnovia.impl.RootContext.content() } }
