package elnovia.ui.examples

import androidx.compose.foundation.layout.RowScope
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.GhostButton
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.ui.events.HandlerScope

/**
 * The same button as SettingsIconGhostButton, except that it opens scope 1482. The stored RowScope
 * must be a ElnoviaContext, or invoke throws.
 */
internal class SettingsIconGhostButtonAgain(private val rowScope: RowScope) : () -> Unit {
    override fun invoke() {
        with(rowScope as ElnoviaContext) {
            RTenterScope(rowScope as ElnoviaContext, 1482)
            GhostButton(
                icon                = ThemeKey("icons.settings"),
                onClick             = RTclosure(emptyArray(), fun HandlerScope.() {}),
            )
            RTexitScope(rowScope as ElnoviaContext)
        }
    }
}
