/*
 * Mirrors the prefix decoration: the suffix text sits in a Box with a 1 dp theme-colored border,
 * for use as the placeholder example's suffix.
 */
package elnovia.ui.examples

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.theme
import elnovia.ElnoviaContext

internal val TextInputExampleSuffixDecoration: ElnoviaContext.() -> Unit = {
    Box(
        Modifier.border(
            1.dp,
            theme.get(ThemeKeys.border)
        ),
        content = TextInputExampleSuffixText
    )
}
