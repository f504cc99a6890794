/*
 * Draws a full-width horizontal line, Thickness.regular tall, filled with the theme's separator
 * colour; the caller's modifier comes before the width, height and background.
 */
package fleet.compose.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.keys.ThemeKeys

/** A thin line across the width, in the theme's separator colour. */
fun ElnoviaContext.HorizontalSeparator(modifier: Modifier = Modifier) = emit { HorizontalSeparatorOf(modifier) }

/**
 * The colour is read from LocalTheme during composition, so a change of theme recomposes the line
 * in the new colour.
 */
@Composable
private fun HorizontalSeparatorOf(modifier: Modifier) =
  Box(modifier.fillMaxWidth().height(Thickness.regular).background(LocalTheme.current[ThemeKeys.separatorDefault]))
