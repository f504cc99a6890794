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

/**
 * Only the indices of items are used, so the ten Any() objects set just the count. selectedItem
 * starts null and no index equals null, so every box starts gray.
 */
val ScrollPreserverExample: ElnoviaContext.() -> Unit = {
    val initialSequence = generateSequence { Any() }.take(10).toList()
    val items = state { initialSequence }
    val selectedItem = state<Int?> { null }

    Column {
        for (index in items.value.indices) {
            // The selected item is highlighted
            val color = if (index == selectedItem.value) Color.Red else Color.Gray
            Box(Modifier.size(100.dp).background(color))
        }
    }
}
