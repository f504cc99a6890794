/*
 * Renders a light gray row whose horizontal arrangement and vertical alignment come from the
 * constructor, filled with RowLinesContent's three lines, so one class can show each pairing.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext

internal class RowBackgroundContent(
  private val horizontal: Arrangement.Horizontal,
  private val vertical: Alignment.Vertical
) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      Row(
        modifier = Modifier.background(Color.LightGray),
        horizontalArrangement = horizontal,
        verticalAlignment = vertical,
        content = RowLinesContent,
      )
    }
  }
}
