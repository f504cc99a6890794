@file:JvmName("ElnoviaColumnKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** The receiver of a bridged Column's content: Compose's scope and a context at once. */
interface ElnoviaColumnScope : ColumnScope, ElnoviaContext

private class ColumnScopeOf(scope: ColumnScope) : ElnoviaColumnScope, ColumnScope by scope

fun ElnoviaContext.Column(
  modifier: Modifier = Modifier,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  content: ElnoviaColumnScope.() -> Unit,
) = emit { ColumnOf(modifier, verticalArrangement, horizontalAlignment, content) }

@Composable
@NonSkippableComposable
private fun ColumnOf(
  modifier: Modifier,
  verticalArrangement: Arrangement.Vertical,
  horizontalAlignment: Alignment.Horizontal,
  content: ElnoviaColumnScope.() -> Unit,
) = Column(modifier, verticalArrangement, horizontalAlignment) { runPlain { ColumnScopeOf(this).content() } }
