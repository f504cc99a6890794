/*
 * Builds a bordered row of segment buttons. The row only draws a rounded border around whatever
 * its content emits. Each segment picks its background and the content colour from whether it is
 * selected and runs its content inside them, so text in a selected segment takes the primary
 * button text colour. The caller chooses which segment is selected; nothing here ties the segments
 * together.
 */
package fleet.compose.theme.components.segmented

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalContentColor
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.keys.ThemeKeys

/** A row of segments of which one at most is selected. */
fun ElnoviaContext.SingleChoiceSegmentedButtonRow(content: ElnoviaContext.() -> Unit) = emit { SegmentedButtonRowOf(content) }

@Composable
private fun SegmentedButtonRowOf(content: ElnoviaContext.() -> Unit) =
  Row(Modifier.border(Thickness.regular, LocalTheme.current[ThemeKeys.border], RoundedCornerShape(4.dp))) { runPlain { RootContext.content() } }

/** A segment; a click calls [onClick]. It sets the content colour for [content]: white on the selected one. */
fun ElnoviaContext.SegmentedButton(selected: Boolean, onClick: () -> Unit, content: ElnoviaContext.() -> Unit) = emit { SegmentedButtonOf(selected, onClick, content) }

@Composable
private fun SegmentedButtonOf(selected: Boolean, onClick: () -> Unit, content: ElnoviaContext.() -> Unit) {
  val theme = LocalTheme.current
  val background = if (selected) theme[ThemeKeys.primaryButtonBackgroundDefault] else theme[ThemeKeys.backgroundPrimary]
  // The colour is provided around the content instead of passed in, so any content that reads
  // LocalContentColor follows the selection.
  CompositionLocalProvider(LocalContentColor provides if (selected) theme[ThemeKeys.primaryButtonTextDefault] else theme[ThemeKeys.textPrimary]) {
    // The whole padded box is clickable, so clicks on the padding count as well as clicks on the
    // content.
    Box(Modifier.background(background).clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 4.dp)) { runPlain { RootContext.content() } }
  }
}
