package elnovia.ui.text.selection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** Lets the texts of [content], laid out one under the other, be selected with the mouse. */
fun ElnoviaContext.ElnoviaSelectionContainer(content: ElnoviaContext.() -> Unit) = emit { SelectionContainerOf(content) }

@Composable
private fun SelectionContainerOf(content: ElnoviaContext.() -> Unit) = SelectionContainer { Column { runPlain { RootContext.content() } } }
