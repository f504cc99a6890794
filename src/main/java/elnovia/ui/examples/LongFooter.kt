/*
 * Emits, in call order, an 8dp spacer, the theme's success icon, a 4dp spacer and one long text
 * joined from two string literals.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.Icon
import fleet.compose.theme.components.UiText

/**
 * As an ElnoviaRowScope extension lambda, it can run only where that receiver is in scope.
 */
internal val LongFooter: ElnoviaRowScope.() -> Unit = {
    Spacer(Modifier.width(8.dp))
    Icon(ThemeKey("icons.success"))
    Spacer(Modifier.width(4.dp))
    UiText(
        text = "Test footer test footer test footer test footer " +
            "test footer test footer test footer test footer test footer",
    )
}
