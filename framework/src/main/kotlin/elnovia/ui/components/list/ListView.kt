package elnovia.ui.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.text.TextMatching

/** How a row is shown: whether it is selected, and what matches the typed text in it. */
class ItemOpts(val selected: Boolean = false, val matcher: TextMatching.Matcher = NoMatch)

/** A matcher that matches everything and marks nothing. */
internal object NoMatch : TextMatching.Matcher {
  override fun matchingDegree(text: String) = 1
  override fun matchedRanges(text: String) = emptyList<TextMatching.Range>()
}

/**
 * A row of a list: its [key], its [index], the [text] typed text is matched against, the [label]
 * a choice of it puts into an input, and the body that draws it.
 */
class ListItem(
  val key: Any,
  val index: Int,
  val text: String? = null,
  val label: String? = text,
  val row: ElnoviaContext.(ItemOpts) -> Unit,
) {
  constructor(key: Any, label: String, matchingText: String, row: ElnoviaContext.(ItemOpts) -> Unit) : this(key, -1, matchingText, label, row)
}

/** How a list lays out its rows: the space between them, and whether its end leaves room after the last one. */
class ListViewOptions(val excludeOverscrollPaddingFromViewport: Boolean = false, val itemSpacing: Dp = defaultListItemSpacing())

fun defaultListItemSpacing(): Dp = 2.dp

/** The rows of a list, made on demand from their index; [itemRenderer] draws over each row after its own body. */
class ListModel(
  val itemCount: Int,
  val listItem: (Int) -> ListItem,
  val options: ListViewOptions = ListViewOptions(),
  val itemRenderer: (ElnoviaContext, ListItem) -> Unit = { _, _ -> },
)

fun listModel(itemCount: Int, listItem: (Int) -> ListItem): ListModel = ListModel(itemCount, listItem)

fun listModel(items: List<ListItem>, options: ListViewOptions, itemRenderer: (ElnoviaContext, ListItem) -> Unit): ListModel =
  ListModel(items.size, items::get, options, itemRenderer)

/** A list that composes only the rows it shows. */
fun ElnoviaContext.listView(model: ListModel, modifier: Modifier = Modifier, fixedItemHeight: Boolean = false) =
  emit { ListViewOf(model, modifier) }

@Composable
private fun ListViewOf(model: ListModel, modifier: Modifier) = LazyColumn(
  modifier,
  contentPadding = PaddingValues(bottom = if (model.options.excludeOverscrollPaddingFromViewport) 0.dp else model.options.itemSpacing),
  verticalArrangement = Arrangement.spacedBy(model.options.itemSpacing),
) {
  items(model.itemCount, key = { model.listItem(it).key }) { index ->
    val item = model.listItem(index)
    runPlain {
      RootContext.(item.row)(ItemOpts())
      model.itemRenderer(RootContext, item)
    }
  }
}
