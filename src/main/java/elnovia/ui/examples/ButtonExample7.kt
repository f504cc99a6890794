/*
 * Shows the split button in two styles, stacked vertically with 8 dp between them: a row in
 * ButtonStyle.Default, then the same row in ButtonStyle.Outlined. Each row comes from the local
 * SplitButtonExample, which is defined inside invoke and called only from the Column at the end.
 * Every menu action and every firstClick handler is an empty lambda, so the sample only shows how
 * the buttons look.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.ButtonStyle
import fleet.compose.theme.components.MenuItem
import fleet.compose.theme.components.SplitButton
import elnovia.ElnoviaContext

/**
 * Invoked with a ElnoviaContext; the local composable below needs it as receiver, hence the with
 * block.
 */
internal object ButtonExample7 : (ElnoviaContext) -> Unit {
  override fun invoke(example: ElnoviaContext) {
    with(example) {

      // Two split buttons side by side: plain actions, then a menu with a header and a separator
      @Suppress("FunctionName")
      @Composable
      fun ElnoviaContext.SplitButtonExample(
        style: ButtonStyle,
        text: String = "Action 1",
      ) {

        // spacedBy(8.dp) puts 8 dp between the two split buttons in a row, matching the vertical
        // gap used by the Column below.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {

          // Three actions and no header; isLoading is omitted, so this button uses whatever
          // default SplitButton declares.
          SplitButton(
            text = text,
            style = style,
            actions = listOf(
              MenuItem.Action("Action 2") {},

              MenuItem.Action("Action 3") {},

              MenuItem.Action("Action 4") {}
            ),
            firstClick = {},
          )

          // Passes isLoading = false explicitly and puts a Header and a Separator before the same
          // three actions, so its menu list holds five entries instead of three.
          SplitButton(
            text = text,
            isLoading = false,
            style = style,
            actions = listOf(
              MenuItem.Header("Header"),

              MenuItem.Separator,

              MenuItem.Action("Action 2") {},

              MenuItem.Action("Action 3") {},

              MenuItem.Action("Action 4") {}
            ),
            firstClick = {},
          )
        }

      }

      // Both calls pass "Action 1", which equals the text default, so the label stays the same if
      // that argument is dropped.
      Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SplitButtonExample(ButtonStyle.Default, "Action 1")

        SplitButtonExample(ButtonStyle.Outlined, "Action 1")
      }
    }
  }
}
