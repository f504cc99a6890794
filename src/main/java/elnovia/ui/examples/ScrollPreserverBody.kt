/*
 * Renders a vertical scroll area capped at 100dp whose ScrollState survives reruns, because the
 * MutableState holding it is kept in scope.elnoviaState, reused when present and created
 * otherwise. The remember step runs inside scope 1332, then the fade-edge modifier is built, then
 * scroll runs inside scope 1335 with ScrollPreserverBoxesColumn as content. One state object feeds
 * both the fade edges and the scroll.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.core.scrollFadeEdges
import elnovia.ui.core.ScrollState

internal object ScrollPreserverBody : Function1<ElnoviaContext, Unit> {
    override fun invoke(scope: ElnoviaContext) {
        RTenterScope(scope, 1332)
        // Remembers the scroll state keyed by Unit, reusing the stored value when the key is unchanged
        val key: Any = Unit
        // Reads the key left by the previous run, then writes this run's key; the value is read
        // only after that, and this order repeats on each run.
        val previousKey = scope.elnoviaState?.let { loadAny(it) }
        scope.elnoviaState?.let { storeAny(it, key) }
        val previousValue = scope.elnoviaState?.let { loadAny(it) }
        // The key is always Unit, so a stored non-null value is always reused: the first run reads
        // null and creates a state, and the second reads Unit plus the stored state and keeps it.
        // With no elnoviaState, each run creates a fresh state.
        val remembered: Any = if (previousKey == key && previousValue != null) {
            previousValue
        } else {
            if (previousValue is RememberObserver) {
                val elnoviaState = scope.elnoviaState
                if (elnoviaState != null) {
                    // scopesProtected is set to true during onForgotten and restored in finally,
                    // even if forgetting throws.
                    val oldScopesProtected = elnoviaState.scopesProtected
                    elnoviaState.scopesProtected = true
                    try {
                        forget(previousValue)
                    } finally {
                        elnoviaState.scopesProtected = oldScopesProtected
                    }
                } else {
                    forget(previousValue)
                }
            }
            val elnoviaState = scope.elnoviaState
            if (elnoviaState != null) {
                val oldScopesProtected = elnoviaState.scopesProtected
                elnoviaState.scopesProtected = true
                try {
                    val created = mutableStateOf(ScrollState.empty())
                    if (created is RememberObserver && scope.elnoviaState != null) {
                        // onRemembered is not called here; it is deferred as a recorded side
                        // effect.
                        scope.elnoviaState!!.recordSideEffect(ScrollPreserverRememberCallback1(created))
                    }
                    created
                } finally {
                    elnoviaState.scopesProtected = oldScopesProtected
                }
            } else {
                val created = mutableStateOf(ScrollState.empty())
                if (created is RememberObserver && scope.elnoviaState != null) {
                    scope.elnoviaState!!.recordSideEffect(ScrollPreserverRememberCallback2(created))
                }
                created
            }
        }
        // Stores the chosen state so that the next run's read finds it.
        scope.elnoviaState?.let { storeAny(it, remembered) }
        @Suppress("UNCHECKED_CAST")
        val scrollState = remembered as MutableState<ScrollState>
        RTexitScope(scope)
        val direction = ScrollDirection.VERTICAL
        // Only the maximum height is set, so the viewport is capped at 100dp.
        // The same scrollState goes to both the fade edges and the scroll, so they track one
        // position.
        val modifier = Modifier.heightIn(max = 100.dp).scrollFadeEdges(
            Color.White,
            PaddingValues(vertical = 10.dp), scrollState
        )
        RTenterScope(scope, 1335)
        scope.scroll(
            direction, scrollState = scrollState, modifier = modifier,
            content = RTclosure(arrayOf(), ScrollPreserverBoxesColumn)
        )
        RTexitScope(scope)
    }

    /**
     * Logs any Throwable from onForgotten instead of rethrowing it, so a failing old value does
     * not stop the new state from being created.
     */
    private fun forget(observer: RememberObserver) {
        try {
            observer.onForgotten()
        } catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on " + observer)
        }
    }
}
