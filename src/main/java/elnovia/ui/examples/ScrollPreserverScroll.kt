/*
 * Keeps one MutableState<ScrollState> alive across invocations by managing Elnovia slots directly,
 * then renders a scroll with an always-visible bar and ScrollPreserverScrollContent inside. The
 * stored value is reused only when the key slot holds Unit and the value slot is non-null.
 * Otherwise any previous RememberObserver is forgotten and a fresh empty state is created. Both
 * steps run with scopesProtected set to true, and the earlier flag is restored in finally blocks
 * even if they throw.
 */
package elnovia.ui.examples

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import fleet.util.UID
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.ui.components.ScrollBarVisibility
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollState

/**
 * Remembers a MutableState<ScrollState> in two Elnovia slots (key, then value) and renders an
 * always-visible scroll over it.
 */
internal class ScrollPreserverScroll(
    private val items: StateCell<List<UID>>,
    private val selectedItem: StateCell<UID?>,
) : (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext) {
        // Remembers the scroll state under the key Unit in the Elnovia state slots
        val previousKey = context.elnoviaState?.loadAny()
        context.elnoviaState?.storeAny(Unit)
        val previousValue = context.elnoviaState?.loadAny()
        // On the first call the key slot loads null, so a new state is built. On the next call the
        // key loads Unit and the value loads that state, which is returned as is. Without
        // elnoviaState both loads are null, so every call creates a new state.
        val remembered: Any = if (previousKey == Unit && previousValue != null) {
            previousValue
        } else {
            if (previousValue is RememberObserver) {
                val forgetState = context.elnoviaState
                if (forgetState != null) {
                    val oldScopesProtected = forgetState.scopesProtected
                    forgetState.scopesProtected = true
                    // A failing onForgotten is logged and swallowed, so the replacement state is
                    // still created.
                    try {
                        try {
                            previousValue.onForgotten()
                        } catch (throwable: Throwable) {
                            RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $previousValue")
                        }
                    } finally {
                        forgetState.scopesProtected = oldScopesProtected
                    }
                } else {
                    try {
                        previousValue.onForgotten()
                    } catch (throwable: Throwable) {
                        RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $previousValue")
                    }
                }
            }
            val protectingState = context.elnoviaState
            if (protectingState != null) {
                val oldScopesProtected = protectingState.scopesProtected
                protectingState.scopesProtected = true
                try {
                    val state = mutableStateOf(ScrollState.empty())
                    // The remember callback is recorded as a side effect instead of being called
                    // here.
                    if (state is RememberObserver && context.elnoviaState != null) {
                        context.elnoviaState!!.recordSideEffect(RememberOnRemembered1(state))
                    }
                    state
                } finally {
                    protectingState.scopesProtected = oldScopesProtected
                }
            } else {
                val state = mutableStateOf(ScrollState.empty())
                if (state is RememberObserver && context.elnoviaState != null) {
                    context.elnoviaState!!.recordSideEffect(RememberOnRemembered2(state))
                }
                state
            }
        }
        // The value is written back on both paths, so the value slot follows the key slot on every
        // call.
        context.elnoviaState?.storeAny(remembered)
        @Suppress("UNCHECKED_CAST")
        val scrollState = remembered as MutableState<ScrollState>
        context.scroll(
            scrollBarVisibility = ScrollBarVisibility.ALWAYS_VISIBLE,
            scrollState = scrollState,
            content = ScrollPreserverScrollContent(scrollState, items, selectedItem),
        )
    }
}
