@file:JvmName("ElnoviaDisableSelectionKt")

package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composable
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** Texts of [content] cannot be selected, though a selection container holds them. */
fun ElnoviaContext.DisableSelection(content: ElnoviaContext.() -> Unit) = emit { DisableSelectionOf(content) }

@Composable
private fun DisableSelectionOf(content: ElnoviaContext.() -> Unit) = DisableSelection { runPlain { RootContext.content() } }
