/*
 * Builds the "Compose Layout" gallery, pairs it with this file's own source text, and registers
 * each layout demo as a titled example. Most entries draw directly with Compose layout primitives.
 * Others hand off to example builders that work in the current ElnoviaContext. Two pairs of nested
 * loops generate the Column and Row arrangement matrices, so adding a value to an inner list adds
 * one example for each value of the outer list. The private helpers at the end replay lists or
 * builders of sub-examples inside the example's context.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import elnovia.ElnoviaContext
import elnovia.ui.withModifier

/**
 * The source text is looked up by the literal file name "ComposeLayout.kt".
 */
fun composeLayoutExamples(): Gallery = gallery("Compose Layout", ElnoviaExamples.sourceCodeForFile("ComposeLayout.kt")) {
    example("Basic Custom Layout") { BasicCustomLayoutExample() }
    example("Compose Offset Layout Modifier") { OffsetLayoutModifierExample() }
    example("Compose Padding Layout Modifier") { PaddingLayoutModifierExample() }
    // This produces 3 alignments × 5 arrangements = 15 Column examples. Each title interpolates
    // the objects' toString output, so the titles depend on how these values print.
    listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)
        .forEach { horizontal ->
            listOf(
                Arrangement.Bottom,
                Arrangement.Center,
                Arrangement.Top,
                Arrangement.SpaceEvenly,
                Arrangement.SpaceBetween,
            )
                .forEach { vertical ->
                    example("Compose Column, Arrangement: $vertical Alignment: $horizontal") {
                        // ColumnArrangementExample returns a builder, which is invoked at once
                        // with the current example context as its argument.
                        ColumnArrangementExample(vertical, horizontal)(this)
                    }
                }
        }
    // This mirrors the Column matrix for Row with the axes swapped: vertical alignment is the
    // outer loop and horizontal arrangement the inner one, again giving 15 examples. Here onEach
    // iterates just like forEach, and its returned list is not used.
    listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)
        .forEach { vertical ->
            listOf(
                Arrangement.Start,
                Arrangement.Center,
                Arrangement.End,
                Arrangement.SpaceEvenly,
                Arrangement.SpaceBetween,
            ).onEach { horizontal ->
                example("Compose Row, Arrangement: $horizontal Alignment: $vertical") {
                    RowArrangementExample(
                        horizontal,
                        vertical,
                    )(this)
                }
            }
        }

    example("Box Layout Example") { BoxLayoutExample(this) }
    example("Propagate Parent Data Example") {
        // The 160 by 160 dp size passed to withModifier bounds the demo, so SpaceEvenly has spare
        // height to spread between the three texts.
        withModifier(Modifier.size(160.dp, 160.dp)) {
            Column(
                modifier = Modifier.background(Color.LightGray),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The order of background and align shows how parent data propagates through the chain
                UiText(
                    "Color.Gray Alignment.Start",
                    modifier = Modifier.background(Color.Gray).align(Alignment.Start),
                )

                UiText(
                    "Alignment.Start Color.Cyan",
                    modifier = Modifier.align(Alignment.Start).background(Color.Cyan),
                )

                // With no align of its own, this text falls back to the Column's
                // CenterHorizontally and serves as the reference for the two Start-aligned texts.
                UiText("Alignment.CenterHorizontally")
            }
        }
    }
    example("Fill Modifier Example") {
        Column {
            // fillMaxWidth stretches the spacer across the Column's full width at a fixed 40 dp
            // height, so the red band shows how wide the example slot is.
            Spacer(
                Modifier
                    .background(Color.Red)
                    .fillMaxWidth()
                    .height(40.dp)
            )
        }
    }
    example("Aspect Ratio Example") {
        Column {
            // aspectRatio(2f) derives the height from the fixed width: 100 dp / 2 = 50 dp, which
            // gives a 100 by 50 dp green box.
            Box(
                Modifier
                    .width(100.dp)
                    .aspectRatio(2f)
                    .background(Color.Green)
            )
        }
    }

    example("Layout ZIndex") { LayoutZIndexExample() }
    example("Layout ZIndex With Boundary") { LayoutZIndexWithBoundaryExample() }
    example("Layout ZIndex Summing") { LayoutZIndexSummingExample() }
}

/**
 * Each helper runs its sub-examples in the current context. The list-backed ones call every entry
 * in order, and the builder-backed ones pass this.
 */
private fun ElnoviaContext.OffsetLayoutModifierExample() = OffsetAnimationExample.forEach { it() }

private fun ElnoviaContext.PaddingLayoutModifierExample() = BorderPaddingExample.forEach { it() }

private fun ElnoviaContext.LayoutZIndexExample() = ZIndexBoxesExample.forEach { it() }

private fun ElnoviaContext.LayoutZIndexWithBoundaryExample() = ZIndexBoundaryExample(this)

private fun ElnoviaContext.LayoutZIndexSummingExample() = ZIndexExample(this)
