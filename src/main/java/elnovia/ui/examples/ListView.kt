/*
 * Builds a gallery page of five examples, each in a fixed-size box. Four of them build a listModel
 * over 10,000 rows whose key equals their index and pass it to listView; these differ only in the
 * ListViewOptions and the text given to each ListItem. The custom speed search example shares one
 * state between a TextInput and the list's options. The last example uses heightKeyBasedLazyColumn
 * inside a vertical scroll and gives each row its own focus handling.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.itemCellColors
import fleet.compose.theme.components.modifiers.clickable
import elnovia.model.Propagate
import elnovia.remember
import elnovia.state
import elnovia.ui.withModifier
import elnovia.ui.components.TextInput
import elnovia.ui.components.defaultTextInputStyle
import elnovia.ui.components.errorTextInputStyle
import elnovia.ui.components.scroll
import elnovia.ui.components.textInputModel
import elnovia.ui.components.list.ListItem
import elnovia.ui.components.list.ListViewOptions
import elnovia.ui.components.list.SpeedSearchOptions
import elnovia.ui.components.list.defaultListCell
import elnovia.ui.components.list.defaultListItemSpacing
import elnovia.ui.components.list.listModel
import elnovia.ui.components.list.listView
import elnovia.ui.core.ScrollDirection
import elnovia.ui.events.inputHandler
import elnovia.ui.layout.Row
import elnovia.ui.layout.heightKeyBasedLazyColumn

/**
 * Returns the "List View" gallery, passing it the source of ListView.kt alongside the examples
 * defined in the block.
 */
fun listViewGallery(): Gallery {
    return gallery("List View", ElnoviaExamples.sourceCodeForFile("ListView.kt"), {

        example("List") {
            withModifier(Modifier.height(300.dp)) {
                // keyToIndex is the identity because every ListItem below is created with key =
                // index, so key 42 maps back to row 42 across the full range 0 to 9,999. No opts
                // are passed here, unlike the next three lists.
                val listModel = listModel(
                    itemCount = 10_000,
                    keyToIndex = { key -> key },
                    listItem = { index ->
                        ListItem(key = index, index = index, row = { opts ->
                            defaultListCell(
                                text = index.toString(),
                                opts = opts,
                                style = {
                                    itemCellColors(it)
                                }
                            )
                        })
                    })
                // All four list examples pass flipScroll = true, so they differ only in what the
                // model carries.
                listView(
                    model = listModel,
                    flipScroll = true,
                )
            }
        }

        example ("List with Multiple Selection"){
            withModifier(Modifier.height(300.dp)) {

                // Turning on multiSelect also passes itemSpacing explicitly, since a
                // ListViewOptions built here is given only these two values.
                val listModel = listModel(10_000,
                    opts = ListViewOptions( multiSelect = true,  itemSpacing = defaultListItemSpacing()),
                    keyToIndex = { key -> key },
                    listItem = { index ->
                        ListItem(key = index, index = index, row = { opts ->
                            defaultListCell(
                                text = index.toString(),
                                opts = opts,
                                style = { itemCellColors(it) }
                            )
                        })
                    })
                listView(
                    model = listModel,
                    flipScroll = true,
                )
            }
        }

        example("List with SpeedSearch") {
            withModifier(Modifier.height(300.dp)) {

                // SpeedSearchOptions.Default() needs no state from this example.
                val listModel = listModel(10_000,
                    opts = ListViewOptions(speedSearchOpts = SpeedSearchOptions.Default(), itemSpacing = defaultListItemSpacing()),
                    keyToIndex = { key -> key },
                    listItem = { index ->
                        ListItem(key = index, index = index, text = index.toString(), row = { opts ->
                            defaultListCell(
                                text = index.toString(),
                                opts = opts,
                                style = { itemCellColors(it) }
                            )
                        })
                    })
                listView(
                    model = listModel,
                    flipScroll = true,
                )
            }
        }

        example("List with Custom SpeedSearch") {
            withModifier(Modifier.height(300.dp)) {
                Column {
                    // stateA is the one search string shared by the TextInput and the list: the
                    // same object is passed to textInputModel and as speedSearchString, so typing
                    // in the field and the list's search read the same value.
                    val stateA = state { "" }
                    val hasResults = state { true }
                    // Nothing in this block writes hasResults after it starts as true. It is
                    // handed to SpeedSearchOptions.Custom below, so the field switches to
                    // errorTextInputStyle only if that consumer sets it to false, and the style is
                    // re-read from it on each recomposition.
                    val style = if (hasResults.read()) defaultTextInputStyle() else errorTextInputStyle()
                    TextInput(model = textInputModel(text = stateA), style = style)
                    // search gets its own fresh empty state, separate from stateA, and nothing
                    // else in this example reads it.
                    val listModel = listModel(
                        10_000,
                        opts = ListViewOptions(
                            speedSearchOpts = SpeedSearchOptions.Custom(
                                search = state { "" },
                                speedSearchString = stateA,
                                hasResults = hasResults,
                            ),
                            itemSpacing = defaultListItemSpacing()
                        ),
                        keyToIndex = { key -> key },
                        listItem = { index ->
                            ListItem(
                                key = index,
                                index = index,
                                text = index.toString(),
                                row = { opts ->
                                    defaultListCell(
                                        text = index.toString(),
                                        opts = opts,
                                        style = { itemCellColors(it) }
                                    )
                                }
                            )
                        })
                    listView(
                        model = listModel,
                        flipScroll = true
                    )
                }
            }
        }

        example("Height Key Based Lazy Column Algorithm") {
            withModifier(Modifier.size(500.dp, 500.dp)) {
                scroll(direction = ScrollDirection.VERTICAL) {
                    // The column is given a count of 10,000 and builds each row from its index;
                    // Row(index) receives the same index.
                    heightKeyBasedLazyColumn(10_000) { index ->
                        Row(index) {
                            // remember keeps one FocusRequester per row across recompositions, so
                            // the clickable below always targets the same requester.
                            // focusRequester comes before focusTarget in the chain so that it
                            // attaches to that target.
                            val focusRequester = remember { FocusRequester() }
                            UiText(index.toString(), modifier = Modifier
                                .focusRequester(focusRequester = focusRequester)
                                .focusTarget()
                                .inputHandler {
                                    // Prints the index of the row that received input, then
                                    // returns Propagate.CONTINUE.
                                    println(index)
                                    Propagate.CONTINUE

                                }
                                .clickable {
                                    println("requestFocus $index")
                                    // A click prints the row index and requests focus for this
                                    // row's focus target; like the input handler, it returns
                                    // Propagate.CONTINUE.
                                    focusRequester.requestFocus()
                                    Propagate.CONTINUE
                                }
                            )
                        }
                    }
                }
            }
        }
    })
}
