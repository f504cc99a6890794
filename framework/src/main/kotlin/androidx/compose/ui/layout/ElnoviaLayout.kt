/*
 * Lets plain code build a Compose Layout. The public function passes the content, modifier and
 * measure lambda through emit. The private composable runs the content as plain code and wraps the
 * lambda in a MeasurePolicy, so the content's nodes become the measurables the lambda measures and
 * places.
 */
@file:JvmName("ElnoviaLayoutKt")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** Compose's Layout for plain code: [content]'s nodes are measured and placed by [measurePolicy]. */
fun ElnoviaContext.Layout(
  content: ElnoviaContext.() -> Unit,
  modifier: Modifier = Modifier,
  measurePolicy: MeasureScope.(List<Measurable>, Constraints) -> MeasureResult,
) = emit { LayoutOf(content, modifier, measurePolicy) }

/**
 * MeasurePolicy(...) turns the lambda into Compose's functional interface; the content runs
 * through runPlain with RootContext, which acts on the composition running on this thread.
 */
@Composable
private fun LayoutOf(
  content: ElnoviaContext.() -> Unit,
  modifier: Modifier,
  measurePolicy: MeasureScope.(List<Measurable>, Constraints) -> MeasureResult,
) = Layout({ runPlain { elnovia.impl.RootContext.content() } }, modifier, MeasurePolicy(measurePolicy))
