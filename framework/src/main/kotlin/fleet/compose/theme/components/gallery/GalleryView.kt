/*
 * Renders the gallery browser. A 240 dp list of gallery names sits on the left, then a separator,
 * then the selected gallery's page, with an overlay layer stacked above everything. The selected
 * index is local state that a click on a name sets. The page is keyed by its gallery, so its own
 * state starts over when the selection changes. A page toggles between its examples, shown in a
 * lazy column with a scroll bar, and its selectable source text.
 */
package fleet.compose.theme.components.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import elnovia.impl.RootContext
import elnovia.impl.runPlain
import elnovia.ui.layout.OverlayLayer
import fleet.compose.theme.LocalTheme
import fleet.compose.theme.Theme
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.text.toTextStyle

/** Bounds an example's height where it sets none, so that examples that fill their height can be measured. */
private val DefaultMaxHeight = 2000.dp

/**
 * Every text style here comes from a theme spec recoloured with the primary text colour; callers
 * change the colour afterwards where needed, as the Source link does.
 */
private fun Theme.style(key: ThemeKey<TextSpec>) = textSpec(key).toTextStyle().copy(color = get(ThemeKeys.textPrimary))

/** The program's view: the galleries' names in a list; the chosen gallery's examples, or its source text, beside it. */
@Composable
fun GalleryView(galleries: List<Gallery>) {
  val theme = LocalTheme.current
  // Index into galleries, starting at the first; getOrNull below shows no page while it is out of
  // range, for example when the list is empty.
  var selected by remember { mutableStateOf(0) }
  Box(Modifier.fillMaxSize()) {
    Row(Modifier.fillMaxSize().background(theme[ThemeKeys.backgroundPrimary])) {
      LazyColumn(Modifier.width(240.dp).fillMaxHeight().background(theme[ThemeKeys.popupBackground]).testTag("galleries")) {
        itemsIndexed(galleries) { index, gallery ->
          BasicText(
            gallery.name,
            Modifier.fillMaxWidth()
              .background(if (index == selected) theme[ThemeKeys.completionMatchBackground] else theme[ThemeKeys.popupBackground])
              .clickable { selected = index }
              .padding(horizontal = 12.dp, vertical = 6.dp),
            theme.style(TextStyleKeys.default),
          )
        }
      }
      Box(Modifier.width(1.dp).fillMaxHeight().background(theme[ThemeKeys.separatorDefault]))
      // key(gallery) drops the page's remembered state when another gallery is picked, so
      // showSource goes back to false and the example list starts again from the top.
      galleries.getOrNull(selected)?.let { gallery -> key(gallery) { GalleryPage(gallery) } }
    }
    // OverlayLayer comes after the Row in the same Box, so whatever it shows is drawn on top of
    // both the list and the page.
    OverlayLayer()
  }
}

@Composable
private fun GalleryPage(gallery: Gallery) {
  val theme = LocalTheme.current
  // The page starts on the examples. The link names the other view, so it reads Source while the
  // examples are shown and Examples while the source is shown.
  var showSource by remember { mutableStateOf(false) }
  Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(12.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
      BasicText(gallery.name, style = theme.style(TextStyleKeys.header1SemiBold))
      BasicText(
        if (showSource) "Examples" else "Source",
        Modifier.clickable { showSource = !showSource }.padding(4.dp),
        theme.style(TextStyleKeys.default).copy(color = theme[ThemeKeys.linkTextDefault]),
      )
    }
    if (showSource) {
      SelectionContainer {
        BasicText(gallery.sourceCode(), Modifier.fillMaxSize().verticalScroll(rememberScrollState()), theme.style(TextStyleKeys.code))
      }
    } else {
      // The scroll bar reaches the examples below one that takes the wheel for itself.
      val examples = rememberLazyListState()
      Box(Modifier.fillMaxSize()) {
        // The 12 dp end padding leaves a lane for the scroll bar, which is aligned to the right
        // edge of the same Box.
        LazyColumn(Modifier.fillMaxSize().padding(end = 12.dp).testTag("examples"), examples, verticalArrangement = Arrangement.spacedBy(16.dp)) {
          itemsIndexed(gallery.examples) { _, example -> ExampleView(example) }
        }
        VerticalScrollbar(rememberScrollbarAdapter(examples), Modifier.align(Alignment.CenterEnd).fillMaxHeight())
      }
    }
  }
}

@Composable
private fun ExampleView(example: Example) {
  val theme = LocalTheme.current
  Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
    if (example.title.isNotEmpty()) BasicText(example.title, style = theme.style(TextStyleKeys.header4SemiBold))
    // A fixed height wins. Otherwise the body is capped at maxHeight, or at DefaultMaxHeight when
    // that is null too; for example, height null and maxHeight null give heightIn(max = 2000.dp).
    val size = example.height?.let { Modifier.height(it) } ?: Modifier.heightIn(max = example.maxHeight ?: DefaultMaxHeight)
    // The body's column is tagged with the example's title, so examples can be found by title;
    // untitled examples all share the empty tag.
    Column(size.testTag(example.title)) { runPlain { RootContext.(example.content)() } }
  }
}
