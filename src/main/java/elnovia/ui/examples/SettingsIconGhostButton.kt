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
 * Wraps a settings-icon ghost button as a callback with no arguments. The stored RowScope must
 * also be a ElnoviaContext, or invoke throws ClassCastException.
 */
internal class SettingsIconGhostButton(private val rowScope: RowScope) : () -> Unit {
    override fun invoke() {
        with(rowScope as ElnoviaContext) {
            RTenterScope(rowScope as ElnoviaContext, 1481)
            GhostButton(
                icon                = ThemeKey("icons.settings"),
                onClick             = RTclosure(emptyArray(), fun HandlerScope.() {}),
            )
            RTexitScope(rowScope as ElnoviaContext)
        }
    }
}
