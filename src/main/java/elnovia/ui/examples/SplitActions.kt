package elnovia.ui.examples

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.components.split.SplitDirection
import elnovia.ui.components.split.StretchPolicy
import elnovia.ui.components.split.splitView
import elnovia.ui.events.HandlerScope
import elnovia.ui.withModifier

// Both parts start visible, as in "InCaseOf"; the sized splits start 400dp wide, so their divider
// starts at 200dp.
internal val FirstVisibilityInitializer: () -> Boolean = { true }
internal val SecondVisibilityInitializer: () -> Boolean = { true }
internal val SplitInitialFirstVisible: () -> Boolean = { true }
internal val SplitInitialSecondVisible: () -> Boolean = { true }
internal val FirstVisibleInitializer: () -> Boolean = { true }
internal val SecondVisibleInitializer: () -> Boolean = { true }
internal val SplitPreferredWidth: () -> Dp = { 400.dp }
internal val PreferredWidthInitializer: () -> Dp = { 400.dp }

// A part's button shows it when hidden and hides it when shown.
internal fun ToggleFirstVisibility(visibility: StateCell<Boolean>) = visibility.update { !it }
internal fun ToggleSecondVisibility(visibility: StateCell<Boolean>) = visibility.update { !it }
internal fun SplitFirstToggle(isVisible: StateCell<Boolean>): HandlerScope.() -> Unit = { isVisible.update { !it } }
internal fun SplitSecondToggle(isVisible: StateCell<Boolean>): HandlerScope.() -> Unit = { isVisible.update { !it } }

// The width buttons make the split narrower or wider by the difference.
internal fun SplitWidthMinus(width: StateCell<Dp>, difference: Dp): HandlerScope.() -> Unit = { width.update { it - difference } }
internal fun SplitWidthPlus(width: StateCell<Dp>, difference: Dp): HandlerScope.() -> Unit = { width.update { it + difference } }
internal fun DecreaseWidthAction(width: StateCell<Dp>, difference: Dp): HandlerScope.() -> Unit = { width.update { it - difference } }
internal fun IncreaseWidthAction(width: StateCell<Dp>, difference: Dp): HandlerScope.() -> Unit = { width.update { it + difference } }

// A half-and-half split with parts that are always shown.
internal val PlainSplitExample: ElnoviaContext.() -> Unit = {
    withModifier(Modifier.size(400.dp, 200.dp)) {
        splitView(SplitDirection.HORIZONTAL, StretchPolicy.Ratio(0.5f), PlainSplitViewContent)
    }
}
