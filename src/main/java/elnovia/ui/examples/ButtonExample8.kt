/*
 * Shows two menu buttons labelled "Action 1", stacked in a Column with a 4 dp spacer between them.
 * The first has a header, a separator and three actions that do nothing. The second passes
 * isLoading = false and an empty action list.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.MenuButton
import fleet.compose.theme.components.MenuItem
import elnovia.ElnoviaContext

internal object ButtonExample8 : (ElnoviaContext) -> Unit {
  override fun invoke(example: ElnoviaContext) {
    with(example) {

      Column {

        MenuButton(
          text = "Action 1",
          actions = listOf(
            MenuItem.Header("Header"),

            MenuItem.Separator,

            MenuItem.Action("Action 2") {},

            MenuItem.Action("Action 3") {},

            MenuItem.Action("Action 4") {}
          ),
        )

        Spacer(Modifier.height(4.dp))

        // With emptyList() there are no items, so what happens when this button is opened depends
        // only on MenuButton.
        MenuButton(
          text = "Action 1",
          isLoading = false,
          actions = emptyList(),
        )
      }
    }
  }
}
