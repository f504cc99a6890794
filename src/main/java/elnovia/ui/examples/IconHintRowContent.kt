package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp


import elnovia.impl.enterScope
import elnovia.impl.exitScope
import elnovia.ElnoviaContext

internal object IconHintRowContent : Function1<RowScope, Unit> {
  override fun  invoke(rowScope: RowScope) {
    with(rowScope as ElnoviaContext) {
      // Emits one padded column per icon and hint pair, so 2 icons and 3 hints give 6 columns.
      for (icon in iconOptions) {
        for (hintText in hintTextOptions) {
          // Each icon/hint combination gets its own keyed scope.
          elnoviaState?.enterScope(icon to hintText)
          Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
                  .padding(4.dp)) {
            ToggleButtonsColumnContent(icon, hintText)(this)
          }
          // Closes the scope opened above; both calls are skipped when elnoviaState is null.
          elnoviaState?.exitScope()
        }
      }
    }
  }
}
