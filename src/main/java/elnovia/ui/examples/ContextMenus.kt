/*
 * Builds a gallery page with one example that lets a user compare submenu hover delays side by
 * side. One item list holding a single submenu is built once and handed to seven withMenu wrappers
 * that differ only in their submenuHoverDelay value, which ranges from 250 down to 0. Each wrapper
 * wraps a text label styled like a secondary button, and the label names its delay so the user
 * knows which setting they are trying. The wrappers sit in one Row under a header, with fixed
 * spacers between them.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.withMenu
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import fleet.compose.theme.components.itemList

/**
 * The page gets a title and a second argument from ElnoviaExamples.sourceCodeForFile, which is
 * called with this file's own name.
 */
fun contextMenuTestExamples() = gallery("Context Menus", ElnoviaExamples.sourceCodeForFile("ContextMenus.kt")) {

    example("Submenu Delay Comparison") {
        // Built once and reused by every wrapper below, so each target opens the same menu: one
        // submenu with a single Action whose empty lambda does nothing. Because only the delay
        // varies between targets, any difference the user notices comes from that value.
        val defaultItemsBuilder = itemList {
            submenu("Submenu") {
                item("Action") {}
            }
        }

        Column {
            UiText("Right click:", style = TextStyleKeys.header3)
            // An 8 dp gap separates the header from the row of targets.
            Spacer(Modifier.height(8.dp))

            // Targets run 133, 250, 60, 33, 17, 6, 0: the current value comes first, then the one
            // longer delay, then the shorter ones in falling order.
            Row {
                // Current behavior: 133ms
                withMenu(items = defaultItemsBuilder, submenuHoverDelay = 133) {
                    // Colors come from the secondary button theme keys so the label looks like
                    // something to click. The same modifier chain is repeated on all seven labels,
                    // so a styling change has to be made in each one.
                    UiText(
                        "133 ms (current)",
                        modifier = Modifier
                            .background(theme[ThemeKeys.secondaryButtonBackgroundDefault])
                            .border(Thickness.regular, theme[ThemeKeys.secondaryButtonBorderDefault]),
                    )
                }
                // Each target is followed by a 16 dp gap, which keeps the targets apart so the
                // pointer is clearly on one of them.
                Spacer(Modifier.width(16.dp))

                // 250ms
                withMenu(items = defaultItemsBuilder, submenuHoverDelay = 250) {
                    UiText(
                        "250 ms",
                        modifier = Modifier
                            .background(theme[ThemeKeys.secondaryButtonBackgroundDefault])
                            .border(Thickness.regular, theme[ThemeKeys.secondaryButtonBorderDefault]),
                    )
                }
                Spacer(Modifier.width(16.dp))

                // 60ms
                withMenu(items = defaultItemsBuilder, submenuHoverDelay = 60) {
                    UiText(
                        "60 ms",
                        modifier = Modifier
                            .background(theme[ThemeKeys.secondaryButtonBackgroundDefault])
                            .border(Thickness.regular, theme[ThemeKeys.secondaryButtonBorderDefault]),
                    )
                }
                Spacer(Modifier.width(16.dp))

                // 33ms (two frames)
                withMenu(items = defaultItemsBuilder, submenuHoverDelay = 33) {
                    UiText(
                        "33 ms (~2 frames)",
                        modifier = Modifier
                            .background(theme[ThemeKeys.secondaryButtonBackgroundDefault])
                            .border(Thickness.regular, theme[ThemeKeys.secondaryButtonBorderDefault]),
                    )
                }
                Spacer(Modifier.width(16.dp))

                // 17ms (one frame)
                withMenu(items = defaultItemsBuilder, submenuHoverDelay = 17) {
                    // At 60 Hz one frame lasts about 16.7 ms, so 17 is just over one frame, 33 is
                    // about two, and 6 is less than one.
                    UiText(
                        "17 ms (~1 frame)",
                        modifier = Modifier
                            .background(theme[ThemeKeys.secondaryButtonBackgroundDefault])
                            .border(Thickness.regular, theme[ThemeKeys.secondaryButtonBorderDefault]),
                    )
                }
                Spacer(Modifier.width(16.dp))

                // 6ms (sub-frame)
                withMenu(items = defaultItemsBuilder, submenuHoverDelay = 6) {
                    UiText(
                        "6 ms",
                        modifier = Modifier
                            .background(theme[ThemeKeys.secondaryButtonBackgroundDefault])
                            .border(Thickness.regular, theme[ThemeKeys.secondaryButtonBorderDefault]),
                    )
                }
                Spacer(Modifier.width(16.dp))

                // 0ms (immediate)
                withMenu(items = defaultItemsBuilder, submenuHoverDelay = 0) {
                    UiText(
                        "0 ms",
                        modifier = Modifier
                            .background(theme[ThemeKeys.secondaryButtonBackgroundDefault])
                            .border(Thickness.regular, theme[ThemeKeys.secondaryButtonBorderDefault]),
                    )
                }
                // This spacer comes after the last target as well, so the row ends with the same
                // 16 dp gap as the other targets.
                Spacer(Modifier.width(16.dp))
            }
        }
    }
}
