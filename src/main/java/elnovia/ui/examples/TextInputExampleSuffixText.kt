/*
 * Suffix label text, completing the sentence begun by the prefix text.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaBoxScope
import fleet.compose.theme.components.UiText

internal val TextInputExampleSuffixText: ElnoviaBoxScope.() -> Unit = {
    UiText(
        text = "and suffix at the bottom!"
    )
}
