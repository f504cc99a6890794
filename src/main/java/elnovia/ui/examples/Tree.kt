/*
 * Builds a gallery page of four tree view samples, shown beside the source of this file. Each
 * sample defines a local emitNode that creates a TreeItem<Int> whose children, with keys 1 through
 * 5, come from a getChildren lambda that calls emitNode again, so the tree has no fixed depth.
 * Every node is decorated with an "X" icon and its key drawn as text inside a red border. The
 * samples differ in the TreeViewOptions passed to treeModel and in small decoration changes, and
 * each hands its model to treeView inside a 500 by 500 dp area.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.buildStringWithMatcher
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.itemCellColors
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ui.components.list.SpeedSearchOptions
import elnovia.ui.components.tree.TreeItem
import elnovia.ui.components.tree.TreeViewOptions
import elnovia.ui.components.tree.TreeItemDecoration
import elnovia.ui.components.tree.treeModel
import elnovia.ui.components.tree.treeView
import elnovia.ui.withModifier

/**
 * The page shows the text returned by ElnoviaExamples.sourceCodeForFile for "Tree.kt", so that
 * name has to match this file.
 */
fun treeViewGallery() =
    gallery("Tree View", ElnoviaExamples.sourceCodeForFile("Tree.kt")) {
        // Each example call registers one named sample on the gallery page, and its block builds
        // the content of that sample.
        this.example("Tree") {
            withModifier(Modifier.size(500.dp, 500.dp)) {
                // emitNode does not call itself directly; it only runs again when the getChildren
                // lambda is invoked, so one call builds one node. Every level uses keys 1 to 5, so
                // the same key appears at many depths, for example a node with key 3 under both
                // node 1 and node 2.
                fun emitNode(key: Int): TreeItem<Int> =
                    TreeItem(
                        key = key,
                        label = key,
                        initiallyExpanded = true,
                        getChildren = { (1..5).map { emitNode(it) } },
                        decoration = { path, opts ->
                            TreeItemDecoration(
                                path = path,
                                opts = opts,
                                colors = {
                                    it.itemCellColors()
                                },
                                icon = {
                                    UiText("X")
                                }) { _, _, colors ->
                                UiText(
                                    key.toString(),
                                    color = colors.text,
                                    modifier = Modifier.border(Thickness.regular, Color.Red)
                                )
                            }
                        }
                    )

                // Several items can be selected at once, and the root node with key 0 is shown as
                // a row of its own.
                val model = treeModel(emitNode(0), TreeViewOptions(multiSelection = true, showRoot = true))
                treeView(model = model)
            }
        }

        this.example("Tree without Automatic Cursor Selection") {
            withModifier(Modifier.size(500.dp, 500.dp)) {
                // The colors here come from opts with selectedBackground copied to red, and the
                // content lambda ignores its colors argument, so the label text keeps UiText's
                // default color.
                fun emitNode(key: Int): TreeItem<Int> =
                    TreeItem(
                        key = key,
                        label = key,
                        initiallyExpanded = true,
                        getChildren = { (1..5).map { emitNode(it) } },
                        decoration = { path, opts ->
                            TreeItemDecoration(
                                path = path,
                                opts = opts,
                                colors = {
                                    opts.itemCellColors().copy(selectedBackground = Color.Red)
                                },
                                icon = {
                                    UiText("X")
                                }) { _, _, _ ->
                                UiText(
                                    key.toString(),
                                    modifier = Modifier.border(Thickness.regular, Color.Red)
                                )
                            }
                        }
                    )

                // Only canSelect is set to false, and every other option keeps its default value.
                val model = treeModel(emitNode(0), TreeViewOptions(canSelect = false))
                treeView(model = model)
            }
        }

        this.example("Tree with Items of Different Height") {
            withModifier(Modifier.size(500.dp, 500.dp)) {
                fun emitNode(key: Int): TreeItem<Int> =
                    run {
                        // even is passed to TreeItem positionally as the third argument, and it
                        // also sets the row height below.
                        val even = key % 2 == 0
                        TreeItem(
                            key = key,
                            label = key,
                            even,
                            initiallyExpanded = true,
                            getChildren = { (1..5).map { emitNode(it) } },
                            decoration = { path, opts ->
                                TreeItemDecoration(
                                    path = path,
                                    opts = opts,
                                    colors = {
                                        it.itemCellColors()
                                    },
                                    icon = {
                                        UiText("X")
                                    }) { _, _, _ ->
                                    // even items are drawn twice as tall as odd ones
                                    val height = if (even) 40.dp else 20.dp
                                    // For the child keys 1 to 5 the heights come out as 20, 40,
                                    // 20, 40 and 20 dp, and the root with key 0 gets 40 dp.
                                    UiText(
                                        key.toString(),
                                        modifier = Modifier.border(
                                            Thickness.regular,
                                            Color.Red
                                        ).height(height)
                                    )
                                }
                            }
                        )
                    }
                // No options are passed, so treeModel uses its defaults, unlike the other samples.
                val model = treeModel(emitNode(0))
                treeView(model = model)
            }
        }

        this.example("Tree with SpeedSearch") {
            withModifier(Modifier.size(500.dp, 500.dp)) {
                // The key's decimal digits are used both as speedSearchString and as the label
                // text, so what is searched and what is drawn are the same string.
                fun emitNode(key: Int): TreeItem<Int> =
                    TreeItem(
                        key = key,
                        label = key,
                        speedSearchString = key.toString(),
                        initiallyExpanded = true,
                        getChildren = { (1..5).map { emitNode(it) } },
                        decoration = { path, opts ->
                            TreeItemDecoration(
                                path = path,
                                opts = opts,
                                colors = {
                                    it.itemCellColors()
                                },
                                icon = {
                                    UiText("X")
                                }) { _, _, _ ->
                                key.toString().buildStringWithMatcher(opts.matcher).UiText(
                                    paragraphStyle = NoriaParagraphStyle.multiline,
                                    textStyle = TextStyleKeys.defaultMultiline,
                                    modifier = Modifier.border(Thickness.regular, Color.Red)
                                )
                            }
                        }
                    )

                // Speed search is configured with SpeedSearchOptions.Default(), and the label
                // lambda builds its text with buildStringWithMatcher from opts.matcher. Because of
                // this, the drawn text depends on the matcher the tree passes in with opts.
                val model = treeModel(emitNode(0), opts = TreeViewOptions(speedSearch = SpeedSearchOptions.Default()))
                treeView(model = model)
            }
        }
    }
