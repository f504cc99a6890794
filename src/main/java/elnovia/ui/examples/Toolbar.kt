/*
 * Builds a gallery named Toolbar with three titled examples, one each for Toolbar, LargeToolbar
 * and FloatingToolbar, and passes the gallery the result of ElnoviaExamples.sourceCodeForFile for
 * the name Toolbar.kt.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.theme
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.toolbar.Button
import fleet.compose.theme.components.toolbar.FloatingToolbar
import fleet.compose.theme.components.toolbar.LargeToolbar
import fleet.compose.theme.components.toolbar.Separator
import fleet.compose.theme.components.toolbar.Text
import fleet.compose.theme.components.toolbar.Toolbar
import fleet.compose.theme.keys.ThemeKeys

fun toolbarExamples(): Gallery =
  gallery("Toolbar", ElnoviaExamples.sourceCodeForFile("Toolbar.kt")) {
    example("Default Toolbar") {
      Toolbar {
        // Every button uses the same icon key and an empty click lambda, so clicking it does
        // nothing.
        Button(icon = ThemeKey("icons.settings")) { }
        Button(icon = ThemeKey("icons.settings")) { }
        // The separator sits after the second button, splitting this row into a group of two
        // buttons and a group of one.
        Separator()
        Button(icon = ThemeKey("icons.settings")) { }
      }
    }
    example("Large Toolbar") {
      LargeToolbar {
        Button(icon = ThemeKey("icons.settings")) { }
        Separator()
        Button(icon = ThemeKey("icons.settings")) { }
      }
    }
    example("Floating Toolbar") {
      Column {
        FloatingToolbar {
          Button(icon = ThemeKey("icons.settings")) { }
          // The label is fixed text, not tied to any state, and takes its color from the current
          // theme's secondary text key.
          Text(
            "1/2 files",
            color = theme[ThemeKeys.textSecondary],
          )
          Button(icon = ThemeKey("icons.settings")) { }
          Separator()
          Button(icon = ThemeKey("icons.settings")) { }
        }
      }
    }
  }
