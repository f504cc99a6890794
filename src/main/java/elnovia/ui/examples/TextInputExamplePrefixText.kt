/*
 * Prefix label text; the suffix text completes the same sentence.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaBoxScope
import fleet.compose.theme.components.UiText

internal val TextInputExamplePrefixText: ElnoviaBoxScope.() -> Unit = {
    UiText(
        text = "With prefix on top,"
    )
}
