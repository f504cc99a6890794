/*
 * Builds a gallery titled "Components" that pairs live component demos with this file's source
 * text, fetched through ElnoviaExamples.sourceCodeForFile. Each example block registers one
 * self-contained demo, and any state a demo needs is created inside its own block, so no state is
 * shared between examples.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import fleet.compose.theme.Edge
import fleet.compose.theme.getTheme
import fleet.compose.theme.components.RadioGroup
import fleet.compose.theme.components.Switch
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.layout.Resizable
import fleet.util.enumSetOf
import elnovia.remember
import elnovia.state
import elnovia.ui.components.Dropdown
import elnovia.ui.withModifier

fun componentsExamples(): Gallery =
  gallery("Components", ElnoviaExamples.sourceCodeForFile("Components.kt")) {

    example("DropDownList") {
      val items = listOf("foo", "bar", "baz", "qux")
      // The cell starts at items.first(), so the dropdown first shows "foo".
      val cell = state { items.first() }
      Dropdown(items, cell)
    }

    // The selection is a constant and the change callback is empty, so this demo keeps no
    // selection state of its own.
    example("RadioGroup") {
      RadioGroup(values = listOf("foo", "bar", "baz"),
        selectedValue = "bar") { }
    }

    example("Toggle") {
      Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
        // Each switch has its own remembered flag, and its callback writes the new value back, so
        // toggling one leaves the other unchanged.
        var isToggled1 by remember { mutableStateOf(false) }
        Switch(
          checked = isToggled1,
          { isToggled1 = it }
        )
        var isToggled2 by remember { mutableStateOf(false) }
        Switch(
          checked = isToggled2,
          { isToggled2 = it },
          text = "Toggle with label"
        )
      }
    }

    example("Resizable Popup") {
      Column {
        // Border and background colours come from the current theme's border and popupBackground
        // keys.
        withModifier(Modifier
          .border(Thickness.regular, getTheme()[ThemeKeys.border])
          .background(getTheme()[ThemeKeys.popupBackground])
        ) {
          // The cell holds the content size, starting at 200 by 100 dp, and is handed to
          // Resizable.
          val cell = state { DpSize(200.dp, 100.dp) }
          // Only the bottom and end edges can be dragged
          Resizable(state = cell, edges = enumSetOf(Edge.Bottom, Edge.End)) {
            Box(contentAlignment = Alignment.Center) {
              UiText("Hello!")
            }
          }
        }
      }
    }
  }
