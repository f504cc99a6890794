/*
 * Supplies column children: one text line, then a Spacer asking for Dp.Infinity width and height.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import fleet.compose.theme.components.UiText

internal val LongTextColumnContent: ElnoviaColumnScope.() -> Unit = {
        UiText(buildString {
            // Appends "Long " ten times and then "Text", giving a 54-character string with no
            // trailing space.
            repeat(10) {
                append("Long ")
            }
            append("Text")
        })
        Spacer(Modifier.size(Dp.Infinity, Dp.Infinity))
    }
