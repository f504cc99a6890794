/*
 * Builds a gallery page titled "Tooltip" whose three examples show tooltips on a clickable text, a
 * conditional tooltip on plain text, and a tooltip on an icon nested deep inside layouts. The
 * gallery also gets the source text of Tooltip.kt. The first example keeps a counter in component
 * state and builds its tooltip string from that counter.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.Icon
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.maybeWithTooltip
import fleet.compose.theme.components.modifiers.tooltip
import fleet.compose.theme.components.withTooltip
import java.util.Date
import elnovia.model.Propagate
import elnovia.state
import elnovia.ui.components.clickable
import elnovia.ui.core.boundary

fun tooltipExamples(): Gallery = gallery("Tooltip", ElnoviaExamples.sourceCodeForFile("Tooltip.kt")) {
    example("Tooltip") {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The counter starts at 0 and lives for this example's composition; the tooltip string
            // interpolates its current value, so after two clicks it reads "Tooltip text 2".
            val state = state<Int> { 0 }
            withTooltip("Tooltip text ${state.read()}") {
                // The update lambda increments the counter first and then prints the new value
                // with the current time, so the printed number is already the incremented one.
                clickable(update =
                { state.update { it + 1 }; println("Click! ${state.read()} ${Date()}") },
                    propagate = Propagate.CONTINUE
                ) {
                    UiText("Point or click on me")
                }
            }
        }
    }
    example("Maybe Tooltip") {
        maybeWithTooltip("Tooltip text") {
            UiText("Tooltip will appear only when this text will not fit")
        }
    }
    example("Tooltip in Nested Containers") {
        Column {
            Box(Modifier.height(200.dp)) {
                boundary {
                    Column {
                        boundary {
                            boundary {
                                Box(Modifier.weight(1f), propagateMinConstraints = true) {
                                    // The Spacer is the only child giving this Box a size: 200 dp
                                    // high and as wide as allowed.
                                    Spacer(Modifier.height(200.dp).fillMaxWidth())
                                    // matchParentSize sizes this Box to its parent after the
                                    // Spacer is measured, so it copies the parent's size without
                                    // changing it.
                                    Box(Modifier.matchParentSize(), propagateMinConstraints = true) {
                                        Column(Modifier.padding(start = 16.dp, bottom = 6.dp), 
                                                horizontalAlignment = Alignment.End,
                                                propagateMinConstraints = true) {
                                            boundary {
                                                Column(horizontalAlignment = Alignment.End) {
                                                    // align(Alignment.CenterHorizontally) overrides the
                                                    // Column's End alignment for this icon only.
                                                    Icon(ThemeKey("icons.settings"), modifier = Modifier.padding(16.dp)
                                                        .tooltip("Try to resize frame").align(Alignment.CenterHorizontally))
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }

                }
            }
        }
    }
}
