/*
 * Builds one multi-line text input that shows a placeholder together with bordered prefix and
 * suffix decorations.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.ui.components.TextInput
import elnovia.ui.components.TextInputMode
import elnovia.ui.components.textInputModel

internal val TextInputExamplePlaceholder: ElnoviaContext.() -> Unit = {
    val modelDouble = textInputModel(mode = TextInputMode.MultiLine(3))
    TextInput(
        modelDouble,
        Modifier.width(exampleInputDefaultWidth),
        prefixAlignment = Alignment.Top,
        suffixAlignment = Alignment.Bottom,
        placeholder = "with placeholder ",
        prefix = TextInputExamplePrefixDecoration,
        suffix = TextInputExampleSuffixDecoration
    )
}
