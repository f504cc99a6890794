/*
 * Bridges Compose's Row to plain code: the public function passes its arguments through emit, and
 * the private composable runs the plain content lambda through runPlain inside Compose's Row. It
 * wraps the real RowScope in RowScopeOf, so the content sees the row's modifiers and acts as a
 * context on the running composition.
 */
@file:JvmName("ElnoviaRowKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** The receiver of a bridged Row's content: Compose's scope and a context at once. */
interface ElnoviaRowScope : RowScope, ElnoviaContext

/**
 * Every RowScope member goes to Compose's scope; the context side reads the composition running on
 * this thread.
 */
private class RowScopeOf(scope: RowScope) : ElnoviaRowScope, RowScope by scope

fun ElnoviaContext.Row(
  modifier: Modifier = Modifier,
  horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
  verticalAlignment: Alignment.Vertical = Alignment.Top,
  content: ElnoviaRowScope.() -> Unit,
) = emit { RowOf(modifier, horizontalArrangement, verticalAlignment, content) }

/**
 * Non-skippable, so it runs again whenever its caller recomposes, and the plain content inside
 * runs again with it.
 */
@Composable
@NonSkippableComposable
private fun RowOf(
  modifier: Modifier,
  horizontalArrangement: Arrangement.Horizontal,
  verticalAlignment: Alignment.Vertical,
  content: ElnoviaRowScope.() -> Unit,
) = Row(modifier, horizontalArrangement, verticalAlignment) { runPlain { RowScopeOf(this).content() } }
