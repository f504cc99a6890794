/*
 * Registers six layout examples on a Gallery, each as a title plus composable content. Four
 * examples call composables defined elsewhere. The last two are built inline: a resizable row
 * holds fixed 120dp red and green boxes around a weighted blue box. A text above each row shows
 * the row's current width from a state value. The two inline examples differ mainly in whether the
 * blue box must fill its weighted share.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import fleet.compose.theme.Edge
import fleet.compose.theme.theme
import fleet.compose.theme.graphics.applyAlpha
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.layout.Resizable
import fleet.compose.theme.surface
import fleet.util.enumSetOf
import elnovia.state
import elnovia.ui.withModifier

/**
 * The object is itself a function taking a Gallery, so calling it with a gallery adds these
 * examples in the order written.
 */
internal object LayoutExamplesGallery : (Gallery) -> Unit {
    override fun invoke(gallery: Gallery) {    
        gallery.example(title = "Tight Constraints",
                        content = { TightConstraintsExample() })
        gallery.example(title = "Loosening Constraints (Single Child)",
                        content = { LooseningConstraintsSingleChildExample() })
        gallery.example(title = "Stack",
                        content = { StackExample() })
        gallery.example(title = "Growing & Shrinking",
                        content = { GrowingAndShrinkingExample() })
        gallery.example(title = "Shrinking Only") {
            // Each inline example reads its own state key: ShrinkingOnlyTotalSizeState here and
            // ShrinkingOrderTotalSizeState below.
            val totalSizeState = state(ShrinkingOnlyTotalSizeState)

            Column {
                // Dp divided by Dp gives a plain number, so this shows the width in 4dp units
                // (480dp reads 120.0).
                UiText("Total width: ${totalSizeState.read().width / 4.dp}")
                withModifier(Modifier.surface(color = theme[ThemeKeys.popupBackground], shape = RectangleShape, borderWidth = Thickness.regular, borderColor = theme[ThemeKeys.border])) {
                    // Only Edge.End is passed as a resizable edge, and the same state is read for
                    // the width label above.
                    Resizable(state = totalSizeState, edges = enumSetOf(Edge.End)) {
                        Row {
                            Box(Modifier.size(120.dp, 40.dp).background(Color.Red.applyAlpha(0.5f))
                            )
                            // With fill = false, the blue box may take less than its weighted
                            // share of the leftover width. It is given no width of its own.
                            Box(Modifier.weight(1f, fill = false).height(40.dp).background(Color.Blue.applyAlpha(0.5f)))
                            Box(Modifier.size(120.dp, 40.dp).background(Color.Green.applyAlpha(0.5f)))
                        }
                    }
                }             
            }
        }

        gallery.example(title = "Shrinking Order") {
            val totalSizeState = state(ShrinkingOrderTotalSizeState)

            Column {
                UiText("Total width: ${totalSizeState.read().width / 4.dp}")
                withModifier(Modifier.background(theme[ThemeKeys.popupBackground]).border(Thickness.regular, theme[ThemeKeys.border])) {
                    Resizable(state = totalSizeState, edges = enumSetOf(Edge.End)) {
                        Row {
                            Box(Modifier.size(120.dp, 40.dp).background(Color.Red.applyAlpha(0.5f))
                            )
                            // With the default fill, the blue box fills whatever is left after the
                            // two fixed boxes are measured. For example, at 480dp it gets 480 −
                            // 120 − 120 = 240dp. At 240dp or less it gets nothing.
                            Box(Modifier.weight(1f).height(40.dp).background(Color.Blue.applyAlpha(0.5f)))
                            Box(Modifier.size(120.dp, 40.dp).background(Color.Green.applyAlpha(0.5f)))
                        }
                    }
                }             
            }
        }
    }
}
