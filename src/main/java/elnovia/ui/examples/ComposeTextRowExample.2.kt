package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import elnovia.ElnoviaContext
import elnovia.ui.text.selection.ElnoviaSelectionContainer

object ComposeTextRowExample: (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext): Unit = with(context) {
    val text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus gravida massa laoreet ultrices porttitor."

    val bigTextStyle = TextStyle(fontSize = 24.sp)
    val smallTextStyle = TextStyle(fontSize = 18.sp)

    Row {
      ElnoviaSelectionContainer {
        // The same text appears at 24sp and twice at 18sp, so the rows differ only in size and in
        // whether BasicText gets an AnnotatedString or a plain String.
        BasicText(
          text = AnnotatedString(text = text),
          style = bigTextStyle
        )

        BasicText(
          text = AnnotatedString(text = text),
          style = smallTextStyle
        )

        BasicText(
          text = text,
          style = smallTextStyle
        )
      }
    }
  }
}
