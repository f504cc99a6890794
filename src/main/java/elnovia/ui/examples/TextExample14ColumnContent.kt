/*
 * Supplies two texts for a column. The first takes its color from the theme's textSecondary key
 * and its style from TextStyleKeys.code. The second builds its own TextSpec asking for a font
 * named "Unexpected Font" at 14 sp.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.ui.unit.sp
import fleet.compose.foundation.text.FontSpec
import fleet.compose.theme.components.UiText
import fleet.compose.theme.keys.TextStyleKeys
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.TextSpec
import fleet.compose.theme.theme

internal val textExample14ColumnContent: ElnoviaColumnScope.() -> Unit = {
    UiText(
        "Some Text!!!",
        color = theme[ThemeKeys.textSecondary],
        style = TextStyleKeys.code,
    )
    UiText(
        "Some Unexpected Font",
        textSpec = TextSpec(
            fontSpec = FontSpec(
                "Unexpected Font",
                14.sp,
            ),
        ),
    )
}
