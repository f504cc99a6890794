package elnovia.ui.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.utf16CodePoint
import androidx.compose.ui.input.pointer.isCtrlPressed
import androidx.compose.ui.input.pointer.isMetaPressed
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.RootContext
import elnovia.impl.emit
import elnovia.impl.runPlain
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.components.ItemCellColors
import fleet.compose.theme.components.ItemOpts
import fleet.compose.theme.components.NoMatch
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.buildStringWithMatcher
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.TextMatching
import fleet.compose.theme.text.toTextStyle
import kotlinx.coroutines.launch

/** Matches a text that holds [typed], case aside, and marks where it does. */
class ContainsMatcher(private val typed: String) : TextMatching.Matcher {
  override fun matchingDegree(text: String) = if (text.contains(typed, ignoreCase = true)) 1 else 0

  override fun matchedRanges(text: String): List<TextMatching.Range> {
    if (typed.isEmpty()) return emptyList()
    val start = text.indexOf(typed, ignoreCase = true)
    return if (start < 0) emptyList() else listOf(TextMatching.Range(start, start + typed.length))
  }
}

/**
 * How a list or tree searches as one types: with [Default], keys typed into the focused view; with
 * [Custom], an outside text.
 */
sealed class SpeedSearchOptions {
  class Default : SpeedSearchOptions()

  /** The rows are matched against [speedSearchString]; keys typed into the view go to [search]; the view tells [hasResults] whether a row matches. */
  class Custom(val search: StateCell<String>, val speedSearchString: StateCell<String>, val hasResults: StateCell<Boolean>) : SpeedSearchOptions()
}

/**
 * A row of a list: its [key], its [index], the [text] typed text is matched against, the [label]
 * a choice of it puts into an input, and the body that draws it.
 */
class ListItem<K : Any>(
  val key: K,
  val index: Int,
  val text: String? = null,
  val label: String? = text,
  val row: ElnoviaContext.(ItemOpts) -> Unit,
) {
  constructor(key: K, label: String, matchingText: String, row: ElnoviaContext.(ItemOpts) -> Unit) : this(key, -1, matchingText, label, row)
}

/**
 * How a list behaves: the space between its rows, whether its end leaves room after the last one,
 * whether several rows can be selected, and how it searches as one types.
 */
class ListViewOptions(
  val excludeOverscrollPaddingFromViewport: Boolean = false,
  val itemSpacing: Dp = defaultListItemSpacing(),
  val multiSelect: Boolean = false,
  val speedSearchOpts: SpeedSearchOptions? = null,
)

fun defaultListItemSpacing(): Dp = 2.dp

/**
 * The rows of a list, made on demand from their index; [itemRenderer] draws over each row after
 * its own body. It keeps which rows are selected, the row of the keyboard cursor (by key, found
 * again with [keyToIndex] when rows move), and the text typed for the speed search.
 */
class ListModel(
  itemCount: Int,
  listItem: (Int) -> ListItem<*>,
  options: ListViewOptions = ListViewOptions(),
  val itemRenderer: (ElnoviaContext, ListItem<*>) -> Unit = { _, _ -> },
) {
  var itemCount = itemCount
    internal set
  var listItem = listItem
    internal set
  var options = options
    internal set
  internal var keyToIndex: ((Any) -> Int)? = null
  internal var selection by mutableStateOf(emptySet<Any>())
  internal var cursorKey by mutableStateOf<Any?>(null)
  internal val typed = StateCell("")

  internal val cursor: Int
    get() = cursorKey?.let { key -> keyToIndex?.invoke(key) ?: (0 until itemCount).indexOfFirst { keyAt(it) == key } } ?: -1
}

fun listModel(itemCount: Int, listItem: (Int) -> ListItem<*>): ListModel = ListModel(itemCount, listItem)

fun listModel(items: List<ListItem<*>>, options: ListViewOptions, itemRenderer: (ElnoviaContext, ListItem<*>) -> Unit): ListModel =
  ListModel(items.size, items::get, options, itemRenderer)

/** A list model kept in the composition, so that its selection stays; its rows are those of the latest call. */
@Suppress("UNCHECKED_CAST")
fun <K : Any> ElnoviaContext.listModel(itemCount: Int, opts: ListViewOptions = ListViewOptions(), keyToIndex: (K) -> Int, listItem: (Int) -> ListItem<K>): ListModel =
  remember { ListModel(itemCount, listItem, opts) }.also {
    it.itemCount = itemCount
    it.listItem = listItem
    it.options = opts
    it.keyToIndex = { key -> keyToIndex(key as K) }
  }

/** A row showing [text], with what the search matches marked, in the colours [style] gives for [opts]. */
fun ElnoviaContext.defaultListCell(text: String, opts: ItemOpts, style: (ItemOpts) -> ItemCellColors) {
  val colors = style(opts)
  Box(Modifier.fillMaxWidth().background(colors.fill, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 2.dp)) {
    UiText(buildStringWithMatcher(text, opts.matcher, textColor = colors.text))
  }
}

/**
 * A list that composes only the rows it shows. A click selects a row (with multiple selection,
 * Ctrl adds or removes one and Shift adds the rows up to it); the arrow keys move the selection,
 * and with [flipScroll] they go round from the last row to the first and back. With a speed
 * search, the first row that matches is selected and scrolled to.
 */
fun ElnoviaContext.listView(model: ListModel, modifier: Modifier = Modifier, fixedItemHeight: Boolean = false, flipScroll: Boolean = false) =
  emit { ListViewOf(model, modifier, flipScroll) }

private fun ListModel.keyAt(index: Int) = listItem(index).key

private fun ListModel.select(index: Int, add: Boolean, range: Boolean) {
  val key = keyAt(index)
  selection = when {
    range && options.multiSelect && cursor >= 0 -> selection + (minOf(cursor, index)..maxOf(cursor, index)).map { keyAt(it) }
    add && options.multiSelect -> if (key in selection) selection - key else selection + key
    else -> setOf(key)
  }
  cursorKey = key
}

private suspend fun LazyListState.reveal(index: Int) {
  if (layoutInfo.visibleItemsInfo.none { it.index == index && it.offset >= 0 && it.offset + it.size <= layoutInfo.viewportEndOffset }) scrollToItem(index)
}

/** What the key does to the list: moves the selection, or types into the speed search; false if nothing. */
private fun ListModel.onKey(event: KeyEvent, flipScroll: Boolean, reveal: (Int) -> Unit): Boolean {
  if (event.type != KeyEventType.KeyDown || itemCount == 0) return false
  val step = when (event.key) {
    Key.DirectionDown -> 1
    Key.DirectionUp -> -1
    else -> 0
  }
  if (step != 0) {
    val next = cursor + step
    val index = if (flipScroll) Math.floorMod(next, itemCount) else next.coerceIn(0, itemCount - 1)
    select(index, add = false, range = event.isShiftPressed)
    reveal(index)
    return true
  }
  val search = when (val opts = options.speedSearchOpts) {
    null -> return false
    is SpeedSearchOptions.Custom -> opts.search
    is SpeedSearchOptions.Default -> typed
  }
  when {
    event.key == Key.Backspace -> search.update { it.dropLast(1) }
    event.key == Key.Escape -> search.write("")
    !event.isCtrlPressed && event.utf16CodePoint > 31 && event.utf16CodePoint != 127 -> search.update { it + event.utf16CodePoint.toChar() }
    else -> return false
  }
  return true
}

@Composable
private fun ListViewOf(model: ListModel, modifier: Modifier, flipScroll: Boolean) {
  val options = model.options
  val custom = options.speedSearchOpts as? SpeedSearchOptions.Custom
  val query = when {
    custom != null -> custom.speedSearchString.read()
    options.speedSearchOpts != null -> model.typed.read()
    else -> ""
  }
  val matcher = if (query.isEmpty()) NoMatch else ContainsMatcher(query)
  val listState = rememberLazyListState()
  val scope = rememberCoroutineScope()
  val focus = remember { FocusRequester() }
  LaunchedEffect(query) {
    if (query.isEmpty()) {
      custom?.hasResults?.write(true)
      return@LaunchedEffect
    }
    val found = (0 until model.itemCount).firstOrNull { matcher.matchingDegree(model.listItem(it).text.orEmpty()) > 0 }
    custom?.hasResults?.write(found != null)
    if (found != null) {
      model.select(found, add = false, range = false)
      listState.reveal(found)
    }
  }
  val theme = LocalTheme.current
  Box(modifier.focusRequester(focus).focusable().onKeyEvent { event -> model.onKey(event, flipScroll) { scope.launch { listState.reveal(it) } } }) {
    LazyColumn(
      state = listState,
      contentPadding = PaddingValues(bottom = if (options.excludeOverscrollPaddingFromViewport) 0.dp else options.itemSpacing),
      verticalArrangement = Arrangement.spacedBy(options.itemSpacing),
    ) {
      items(model.itemCount, key = { model.keyAt(it) }) { index ->
        val item = model.listItem(index)
        val clicks = Modifier.pointerInput(model, index) {
          awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            val keys = currentEvent.keyboardModifiers
            if (waitForUpOrCancellation() != null) {
              focus.requestFocus()
              model.select(index, add = keys.isCtrlPressed || keys.isMetaPressed, range = keys.isShiftPressed)
            }
          }
        }
        Box(clicks) {
          runPlain {
            RootContext.(item.row)(ItemOpts(item.key in model.selection, matcher))
            model.itemRenderer(RootContext, item)
          }
        }
      }
    }
    if (options.speedSearchOpts is SpeedSearchOptions.Default && query.isNotEmpty()) {
      val style = theme.textSpec(TextStyleKeys.default).toTextStyle().copy(color = theme[ThemeKeys.textPrimary])
      BasicText(query, Modifier.align(Alignment.TopEnd).background(theme[ThemeKeys.popupBackground]).padding(horizontal = 6.dp, vertical = 2.dp), style)
    }
  }
}
