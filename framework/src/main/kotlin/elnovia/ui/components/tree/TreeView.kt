package elnovia.ui.components.tree

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateSetOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.input.pointer.isCtrlPressed
import androidx.compose.ui.input.pointer.isMetaPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import elnovia.ui.components.list.ContainsMatcher
import elnovia.ui.components.list.SpeedSearchOptions
import fleet.compose.theme.components.ItemCellColors
import fleet.compose.theme.components.ItemOpts
import fleet.compose.theme.components.NoMatch
import fleet.compose.theme.components.UiText
import kotlinx.coroutines.launch

/**
 * A node of a tree: its [key] (unique among its siblings), its [label], whether it is
 * [expandable], the text speed search matches ([speedSearchString], else the label), whether it
 * starts expanded, its children (built when it is first expanded) and the [decoration] that draws
 * its row from its path (the keys from the root down to it).
 */
class TreeItem<K>(
  val key: K,
  val label: Any?,
  val expandable: Boolean = true,
  val speedSearchString: String? = null,
  val initiallyExpanded: Boolean = false,
  val getChildren: () -> List<TreeItem<K>>,
  val decoration: ElnoviaContext.(List<K>, ItemOpts) -> Unit,
)

/** How a tree behaves: several rows selected at once, the root shown as a row, rows selectable at all, and how it searches as one types. */
class TreeViewOptions(
  val multiSelection: Boolean = false,
  val showRoot: Boolean = false,
  val canSelect: Boolean = true,
  val speedSearch: SpeedSearchOptions? = null,
)

/** A row the tree shows: the node, its path, and how deep it is. */
internal class TreeRow<K>(val item: TreeItem<K>, val path: List<K>, val depth: Int)

/**
 * The state of a tree: which nodes are expanded and selected (by path), where the keyboard cursor
 * is, and what was typed for the speed search. A node that starts expanded opens when its row is
 * first shown, so an endless tree opens only as far as one looks.
 */
class TreeModel<K> internal constructor(root: TreeItem<K>, options: TreeViewOptions) {
  var root = root
    internal set
  var options = options
    internal set
  internal val expanded = mutableStateSetOf<List<K>>()
  internal val shown = HashSet<List<K>>()
  internal var selection by mutableStateOf(emptySet<List<K>>())
  internal var cursor by mutableStateOf<List<K>?>(null)
  internal val typed = StateCell("")
  private val children = HashMap<List<K>, List<TreeItem<K>>>()

  private fun childrenOf(row: TreeRow<K>) = children.getOrPut(row.path) { row.item.getChildren() }

  internal fun rows(): List<TreeRow<K>> {
    val rows = mutableListOf<TreeRow<K>>()
    fun visit(row: TreeRow<K>) {
      if (row.depth >= 0) rows += row
      if (row.item.expandable && (row.path in expanded || row.depth < 0)) {
        for (child in childrenOf(row)) visit(TreeRow(child, row.path + child.key, row.depth + 1))
      }
    }
    val top = TreeRow(root, listOf(root.key), 0)
    if (options.showRoot) visit(top) else visit(TreeRow(root, top.path, -1))
    return rows
  }

  internal fun toggle(path: List<K>) {
    if (!expanded.remove(path)) expanded += path
  }

  internal fun select(path: List<K>, add: Boolean) {
    cursor = path
    if (!options.canSelect) return
    selection = if (add && options.multiSelection) (if (path in selection) selection - setOf(path) else selection + setOf(path)) else setOf(path)
  }
}

/** A tree model kept in the composition, so that what is expanded and selected stays. */
fun <K> ElnoviaContext.treeModel(root: TreeItem<K>, opts: TreeViewOptions = TreeViewOptions()): TreeModel<K> =
  remember { TreeModel(root, opts) }.also {
    it.root = root
    it.options = opts
  }

/** What a row's decoration knows of its place in the tree. */
private class TreeRowState(val depth: Int, val expandable: Boolean, val expanded: Boolean, val toggle: () -> Unit)

private val LocalTreeRow = staticCompositionLocalOf { TreeRowState(0, false, false) {} }

/**
 * A tree row: indented by its depth, an arrow that expands or collapses it, the [icon], then the
 * [content], on the fill the [colors] give for [opts].
 */
fun <K> ElnoviaContext.TreeItemDecoration(
  path: List<K>,
  opts: ItemOpts,
  colors: (ItemOpts) -> ItemCellColors,
  icon: ElnoviaContext.() -> Unit,
  content: ElnoviaContext.(List<K>, ItemOpts, ItemCellColors) -> Unit,
) {
  val row = getCurrent(LocalTreeRow)
  val cellColors = colors(opts)
  emit { TreeRowOf(row, cellColors, icon) { content(path, opts, cellColors) } }
}

@Composable
private fun TreeRowOf(row: TreeRowState, colors: ItemCellColors, icon: ElnoviaContext.() -> Unit, content: ElnoviaContext.() -> Unit) =
  Row(Modifier.fillMaxWidth().background(colors.fill).padding(start = 16.dp * row.depth), verticalAlignment = Alignment.CenterVertically) {
    Box(Modifier.size(16.dp).clickable(enabled = row.expandable, onClick = row.toggle), Alignment.Center) {
      if (row.expandable) runPlain { RootContext.UiText(if (row.expanded) "▾" else "▸") }
    }
    runPlain { RootContext.icon() }
    Spacer(Modifier.width(4.dp))
    runPlain { RootContext.content() }
  }

/**
 * A tree whose rows are composed only while in view. A click selects a row (with multiple
 * selection, Ctrl adds or removes one); the arrow keys move up and down, Right expands and Left
 * collapses; with a speed search, the first row that matches is selected.
 */
fun <K> ElnoviaContext.treeView(model: TreeModel<K>) = emit { TreeViewOf(model) }

@Composable
private fun <K> TreeViewOf(model: TreeModel<K>) {
  val options = model.options
  val search = when (val opts = options.speedSearch) {
    is SpeedSearchOptions.Custom -> opts.search
    is SpeedSearchOptions.Default -> model.typed
    null -> null
  }
  val query = (options.speedSearch as? SpeedSearchOptions.Custom)?.speedSearchString?.read() ?: search?.read().orEmpty()
  val matcher = if (query.isEmpty()) NoMatch else ContainsMatcher(query)
  val rows = model.rows()
  val listState = rememberLazyListState()
  val scope = rememberCoroutineScope()
  val focus = remember { FocusRequester() }
  LaunchedEffect(query) {
    if (query.isEmpty()) return@LaunchedEffect
    val found = rows.indexOfFirst { matcher.matchingDegree(it.item.speedSearchString ?: it.item.label.toString()) > 0 }
    (options.speedSearch as? SpeedSearchOptions.Custom)?.hasResults?.write(found >= 0)
    if (found >= 0) {
      model.select(rows[found].path, add = false)
      listState.scrollToItem(found)
    }
  }
  val keys = Modifier.onKeyEvent { event ->
    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
    val at = rows.indexOfFirst { it.path == model.cursor }
    val row = rows.getOrNull(at)
    when {
      event.key == Key.DirectionDown || event.key == Key.DirectionUp -> {
        val next = (at + if (event.key == Key.DirectionDown) 1 else -1).coerceIn(0, rows.lastIndex)
        model.select(rows[next].path, add = false)
        scope.launch { listState.scrollToItem(next) }
      }
      event.key == Key.DirectionRight && row != null -> model.expanded += row.path
      event.key == Key.DirectionLeft && row != null -> model.expanded -= row.path
      search == null -> return@onKeyEvent false
      event.key == Key.Backspace -> search.update { it.dropLast(1) }
      event.key == Key.Escape -> search.write("")
      !event.isCtrlPressed && event.utf16CodePoint > 31 && event.utf16CodePoint != 127 -> search.update { it + event.utf16CodePoint.toChar() }
      else -> return@onKeyEvent false
    }
    true
  }
  LazyColumn(Modifier.focusRequester(focus).focusable().then(keys), listState) {
    items(rows.size, key = { rows[it].path }) { index ->
      val row = rows[index]
      LaunchedEffect(row.path) {
        if (model.shown.add(row.path) && row.item.initiallyExpanded) model.expanded += row.path
      }
      val clicks = Modifier.pointerInput(row.path) {
        awaitEachGesture {
          awaitFirstDown(requireUnconsumed = false)
          val pressed = currentEvent.keyboardModifiers
          if (waitForUpOrCancellation() != null) {
            focus.requestFocus()
            model.select(row.path, add = pressed.isCtrlPressed || pressed.isMetaPressed)
          }
        }
      }
      val state = TreeRowState(row.depth, row.item.expandable, row.path in model.expanded) { model.toggle(row.path) }
      Box(clicks) {
        CompositionLocalProvider(LocalTreeRow provides state) {
          runPlain { RootContext.(row.item.decoration)(row.path, ItemOpts(row.path in model.selection, matcher)) }
        }
      }
    }
  }
}
