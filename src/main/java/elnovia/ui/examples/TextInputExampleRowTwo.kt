/*
 * Places three large-style inputs side by side, separated by 16 dp horizontal spacers: one with a
 * search icon, a password input, and a disabled input with a search icon.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.keys.ThemeKeys
import elnovia.state
import elnovia.ui.components.TextInput
import elnovia.ui.components.largeTextInputStyle
import elnovia.ui.components.textInputModel

internal val TextInputExampleRowTwo: ElnoviaRowScope.() -> Unit = {
    val modelPasswordIcon = textInputModel()

    TextInput(
        modelPasswordIcon,
        ThemeKeys.searchIcon,
        Modifier.width(exampleInputDefaultWidth),
        placeholder = "Input with icon",
        style = largeTextInputStyle()
    )

    Spacer(Modifier.width(16.dp))

    val modelPassword = textInputModel(password = true)

    TextInput(
        modelPassword,
        Modifier.width(exampleInputDefaultWidth),
        placeholder = "Password input",
        style = largeTextInputStyle()
    )

    Spacer(Modifier.width(16.dp))

    val modelDisabled = textInputModel(state { "" })

    TextInput(
        modelDisabled,
        ThemeKeys.searchIcon,
        Modifier.width(exampleInputDefaultWidth),
        placeholder = "Disabled large input with icon",
        style = largeTextInputStyle(),
        enabled = false,
    )
}
