/*
 * Lets plain code show a Painter: the public function passes its arguments through emit to a
 * private composable that calls Compose's Image at the current place in the composition, with an
 * empty Modifier by default.
 */
@file:JvmName("ElnoviaImageKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import elnovia.ElnoviaContext
import elnovia.impl.emit

fun ElnoviaContext.Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier) =
  emit { ImageOf(painter, contentDescription, modifier) }

@Composable
private fun ImageOf(painter: Painter, contentDescription: String?, modifier: Modifier) = Image(painter, contentDescription, modifier)
