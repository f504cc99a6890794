/*
 * Builds the "Compose Images" gallery from this file's own source text and four examples, each
 * drawing images or theme-keyed icons in a Row spaced 10 dp apart. They go from plain ColorPainter
 * squares, to icons at default size, fixed size and with a color patch, to an icon drawn under a
 * lowered LocalDensity, and finally to a 10000-row list whose rows hold many icons.
 */
package elnovia.ui.examples

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.Icon
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import elnovia.impl.enterScope
import elnovia.impl.exitScope
import elnovia.ui.components.list.ListItem
import elnovia.ui.components.list.listModel
import elnovia.ui.components.list.listView

fun composeImageExamples(): Gallery = gallery("Compose Images", ElnoviaExamples.sourceCodeForFile("ComposeImage.kt")) {
  example("Compose Color Image") {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
      Image(ColorPainter(Color.Red), null, Modifier.size(20.dp))
      Image(ColorPainter(Color.Red), null, Modifier.size(50.dp))
    }
  }
  example("Compose Icons") {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
      Icon(ThemeKey("icons.checkmark"))
      Icon(ThemeKey("icons.checkmark"), DpSize(50.dp, 50.dp))
      // Keeps the default size but passes a color patch keyed "icon" that maps to the theme's
      // green icon background color.
      Icon(ThemeKey("icons.checkmark"), colorPatches = mapOf("icon" to theme.get(ThemeKeys.iconBackgroundGreen)))
    }
  }
  example("Low and Normal Dpi Icons") {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
      // Read before the provider below, so it holds the surrounding density; read inside the
      // provider, the same call would return 0.5.
      val normalDensity = getCurrent(LocalDensity)
      // Sets density to 0.5 and leaves font scale at 1.0. With a surrounding density of 2.0, the
      // inner icon is scaled by 2.0 / 0.5 = 4.0.
      CompositionLocalProvider(LocalDensity provides Density(0.5f, 1.0f)) {
        // scale back so the low-density icon is shown at the normal size
        Icon(ThemeKey("icons.debugger-nodes.variable"), modifier = Modifier.scale(normalDensity.density / getCurrent(LocalDensity).density))
      }
      // Drawn at the surrounding density for side-by-side comparison.
      Icon(ThemeKey("icons.debugger-nodes.variable"))
    }
  }
  example("ListView with Compose Icons") {
    val model = listModel(10000) { idx ->
      ListItem(idx, idx) { opts ->
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
          Icon(ThemeKey("icons.github"), modifier = Modifier.scale(3.0f))
          // The repeat index, 0 to 49, serves as the scope key, so each row holds 52 icons in all.
          repeat(50) {
            // each icon gets its own keyed scope
            elnoviaState?.enterScope(it)
            Icon(ThemeKey("icons.github"))
            // Every enterScope must be matched here before the next one, or later icons would nest
            // inside this scope; both calls are skipped when elnoviaState is null.
            elnoviaState?.exitScope()
          }
          Icon(ThemeKey("icons.github"), DpSize(40.dp, 40.dp))
          UiText("Row #$idx")
        }
      }
    }
    // Shows the list in a 600 dp tall area with fixedItemHeight set, which fits because every row
    // has the same layout.
    listView(model, Modifier.height(600.dp), fixedItemHeight = true)
  }
}
