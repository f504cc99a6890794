/*
 * Builds a gallery of four table demos, each shown next to this file's source text. The first is
 * an eager table of 20 by 20 cells. Two lazy tables of 100 by 100 cells with three header rows
 * follow, one with text cells and one with a counter button per cell. The last is a lazy table of
 * 1000 by 100 boxes with header rows and columns, where one cell's size follows a state changed by
 * a button above it. Lazy cells come from a (y, x) callback that returns the cell content as a
 * lambda.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Image
import fleet.compose.theme.components.PrimaryButton
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.graphics.applyAlpha
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import elnovia.scope
import elnovia.state
import elnovia.ui.components.scroll
import elnovia.ui.layout.flexibleApproximationStrategyFactory
import elnovia.ui.layout.lazyApproximationStrategyFactory
import elnovia.ui.layout.lazyTable
import elnovia.ui.layout.table
import elnovia.ui.withModifier

fun tableViewExamples() =

    gallery("TableView", ElnoviaExamples.sourceCodeForFile("TableView.kt")) {

        example("Table") {
            // The 20 passed here matches the 20 rows and 20 cells per row built by the loops
            // below.
            table(20) {
                for (y in 0..<20) {
                    // Each row gets its index as a key string.
                    scope("$y") {
                        row {
                            for (x in 0..<20) {
                                // The space keeps cell keys distinct: row 3 column 12 gives "3 12"
                                // while row 31 column 2 gives "31 2", and without it both would be
                                // "312".
                                scope("$y $x") {
                                    // Only cell (5, 5) shows an 80dp image instead of text, which
                                    // puts one larger cell in the grid.
                                    if (y == 5 && x == 5) {
                                        Image("gallery/kitty.jpg", Modifier.size(80.dp, 80.dp))
                                    } else {
                                        // Shows the product of the indices, so row 3 column 4
                                        // reads "12", and row 0 and column 0 read "0".
                                        UiText("${x * y}")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        example("Lazy Table") {
            // This example demonstrates how to use lazyTable to efficiently render a large grid of items.
            withModifier(Modifier.size(1200.dp, 1000.dp)) {
                scroll {
                    // Row and column keys are the indices themselves, and the first three rows are
                    // headers.
                    lazyTable(
                        numberOfRows = 100,
                        numberOfColumns = 100,
                        rowApproximationStrategyFactory = lazyApproximationStrategyFactory(50),
                        columnApproximationStrategyFactory = lazyApproximationStrategyFactory(50),
                        headerRows = 3,
                        rowKey = { it },
                        columnKey = { it },
                    ) { y, x ->
                        {
                            // Each cell gets the primary background and a gray border drawn around
                            // its product text.
                            UiText(
                                text = "${x * y}",
                                modifier = Modifier
                                    .background(theme[ThemeKeys.backgroundPrimary])
                                    .border(Thickness.regular, Color.Gray)
                            )
                        }
                    }
                }
            }
        }

        example("Lazy Table") {
            // This example demonstrates how to use lazyTable to efficiently render a large grid of items.
            withModifier(Modifier.size(1200.dp, 1000.dp)) {
                scroll {
                    lazyTable(
                        numberOfRows = 100,
                        numberOfColumns = 100,
                        rowApproximationStrategyFactory = lazyApproximationStrategyFactory(50),
                        columnApproximationStrategyFactory = lazyApproximationStrategyFactory(50),
                        headerRows = 3,
                        rowKey = { it },
                        columnKey = { it },
                    ) { y, x ->
                        {
                            // The modifier wraps the button below, so the background and border
                            // frame each counter cell.
                            withModifier(
                                Modifier
                                    .background(theme[ThemeKeys.backgroundPrimary])
                                    .border(Thickness.regular, Color.Gray)
                            ) {
                                // The state is created inside each cell's content, so every cell
                                // holds its own count starting at 0.
                                var counter = state { 0 }

                                // Reading the counter through read() puts the current count on the
                                // label, and each click adds one.
                                PrimaryButton(text = "${counter.read()}", onClick = {
                                    counter.value += 1
                                })
                            }
                        }
                    }
                }
            }
        }

        example("Lazy Table With Big Items") {
            // This example demonstrates how to use lazyTable to efficiently render a large grid of items with varying sizes.
            val sizeCell = state { 0.dp }
            // Stacks the size button, a preview box and the table vertically.
            Column {
                // Each click adds 10dp to the size shared by the preview box and cell (6, 5), so
                // three clicks give 30dp.
                PrimaryButton(text = "Increase Size", onClick = {
                    sizeCell.value += 10.dp
                })

                // The preview box is drawn at the same size as cell (6, 5) in the table.
                Box(Modifier.background(Color.Red.applyAlpha(0.5f)).size(sizeCell.read()))

                withModifier(Modifier.size(1200.dp, 1000.dp)) {
                    scroll {
                        lazyTable(
                            numberOfRows = 1000,
                            numberOfColumns = 100,
                            rowApproximationStrategyFactory = flexibleApproximationStrategyFactory(10),
                            columnApproximationStrategyFactory = flexibleApproximationStrategyFactory(10),
                            headerRows = 2,
                            headerColumns = 3,
                        ) { y, x ->
                            {
                                // Picks a colour by region: the first two rows are headers and the
                                // first three columns are headers, so (1, 2) is green, (1, 5)
                                // blue, (4, 0) cyan and (4, 4) red.
                                val color = if (y < 2 && x < 3) {
                                    Color.Green
                                } else if (y < 2) {
                                    Color.Blue
                                } else if (x < 3) {
                                    Color.Cyan
                                } else {
                                    Color.Red
                                }
                                // The 4dp padding sits between the two backgrounds, so the tint is
                                // framed by the primary colour. The padding also adds to the size,
                                // giving 108dp per cell, while cell (6, 5) starts at 8dp.
                                Box(
                                    Modifier
                                        .background(theme[ThemeKeys.backgroundPrimary])
                                        .padding(4.dp)
                                        .background(color.applyAlpha(0.5f))
                                        .size(if (x == 5 && y == 6) sizeCell.read() else 100.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
