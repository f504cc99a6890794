package elnovia.ui.components.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** How a row is shown. */
class ItemOpts

/** A row of a list: its [key], its [index], and the body that draws it. */
class ListItem(val key: Any, val index: Int, val row: ElnoviaContext.(ItemOpts) -> Unit)

/** The rows of a list, made on demand from their index. */
class ListModel(val itemCount: Int, val listItem: (Int) -> ListItem)

fun listModel(itemCount: Int, listItem: (Int) -> ListItem): ListModel = ListModel(itemCount, listItem)

/** A list that composes only the rows it shows. */
fun ElnoviaContext.listView(model: ListModel, modifier: Modifier = Modifier, fixedItemHeight: Boolean = false) =
  emit { ListViewOf(model, modifier) }

@Composable
private fun ListViewOf(model: ListModel, modifier: Modifier) = LazyColumn(modifier) {
  items(model.itemCount, key = { model.listItem(it).key }) { index ->
    val item = model.listItem(index)
    runPlain { RootContext.(item.row)(ItemOpts()) }
  }
}
