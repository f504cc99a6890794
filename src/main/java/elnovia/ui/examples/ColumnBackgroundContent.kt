/*
 * Renders a light gray column whose vertical arrangement and horizontal alignment come from the
 * constructor, filled with ColumnLinesContent's three lines, so one class can show each
 * arrangement and alignment pairing.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import elnovia.ElnoviaContext

internal class ColumnBackgroundContent(
  private val vertical: Arrangement.Vertical,
  private val horizontal: Alignment.Horizontal
) : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      Column(
        modifier = Modifier.background(Color.LightGray),
        verticalArrangement = vertical,
        horizontalAlignment = horizontal,
        content = ColumnLinesContent,
      )
    }
  }
}
