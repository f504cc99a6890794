/*
 * Lets plain code draw on a Compose Canvas: the public function passes its arguments through emit
 * to a private composable, which calls Compose's Canvas at the current place in the composition.
 */
@file:JvmName("ElnoviaCanvasKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import elnovia.ElnoviaContext
import elnovia.impl.emit

fun ElnoviaContext.Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) = emit { CanvasOf(modifier, onDraw) }

@Composable
private fun CanvasOf(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)
