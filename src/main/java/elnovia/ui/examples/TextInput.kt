/*
 * Registers the Text Input gallery with two examples and defines the shared input width and one
 * row of inputs. The row places three 320dp inputs with 16dp spacers between them; each input gets
 * its own textInputModel call, and only the third is handed an explicit state { "" } cell, with
 * enabled = false.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.keys.ThemeKeys
import elnovia.state
import elnovia.ui.components.TextInput
import elnovia.ui.components.textInputModel

/**
 * The gallery takes this file's own source, looked up by the name TextInput.kt, alongside its
 * title.
 */
fun textInputExamples(): Gallery = gallery("Text Input", ElnoviaExamples.sourceCodeForFile("TextInput.kt")) {
  example("Text Input", content = TextInputExampleContent)
  example("Placeholder, Prefix and Suffix", content = TextInputExamplePlaceholder)
}

/** The width every example input takes. */
internal val exampleInputDefaultWidth: Dp = 320.dp

/**
 * The inputs of the second row in the default style: with the search icon, for a password, and
 * disabled.
 */
internal val TextInputExampleRowOne: ElnoviaRowScope.() -> Unit = {
  TextInput(textInputModel(), ThemeKeys.searchIcon, Modifier.width(exampleInputDefaultWidth), placeholder = "Input with icon")
  Spacer(Modifier.width(16.dp))
  TextInput(textInputModel(password = true), Modifier.width(exampleInputDefaultWidth), placeholder = "Password input")
  Spacer(Modifier.width(16.dp))
  TextInput(textInputModel(state { "" }), ThemeKeys.searchIcon, Modifier.width(exampleInputDefaultWidth), placeholder = "Disabled input with icon", enabled = false)
}
