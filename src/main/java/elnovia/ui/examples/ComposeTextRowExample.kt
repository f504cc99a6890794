/*
 * Holds two entry points that build text layouts on an ElnoviaContext. ComposeTextRowExample opens
 * a Row whose content, wrapped by RTclosure, is ComposeTextRowWithColumn. ComposeTextSizesExample
 * builds its tree directly through with(context), with no RTenterScope or RTexitScope calls around
 * it.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import elnovia.ui.text.selection.ElnoviaSelectionContainer

internal object ComposeTextRowExample : (ElnoviaContext) -> Unit {
    override operator fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 0x000002D0)
        context.Row(
            content =
                RTclosure(arrayOf(), ComposeTextRowWithColumn)
        )
        RTexitScope(context)
    }
}

object ComposeTextSizesExample: (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext): Unit = with(context) {
    val text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus gravida massa laoreet ultrices porttitor."

    val bigTextStyle = TextStyle(fontSize = 24.sp)
    val smallTextStyle = TextStyle(fontSize = 18.sp)

    // All three texts share one ElnoviaSelectionContainer inside the Row. The first two pass an
    // AnnotatedString built from the same text and the third passes the plain String, at 24sp,
    // 18sp and 18sp.
    Row {
      ElnoviaSelectionContainer {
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
    BoxExample(bigTextStyle, text, smallTextStyle)
  }
}
