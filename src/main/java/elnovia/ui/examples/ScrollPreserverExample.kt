package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.state
import fleet.util.UID

/**
 * Ten items with new ids; selectedItem starts null, so no item starts selected.
 */
val ScrollPreserverExample: ElnoviaContext.() -> Unit = {
    val initialSequence = generateSequence { UID.random() }.take(10).toList()
    val items = state { initialSequence }
    val selectedItem = state<UID?> { null }

    Column(content = ScrollPreserverColumnContent(items, selectedItem))
}
