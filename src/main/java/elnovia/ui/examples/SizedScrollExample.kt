/*
 * Renders a 500 by 500 dp vertically scrolling lazy column of 20 rows, each built by an injected
 * row factory that gets a per-position height map and the height and text functions. The map is
 * kept in the context's state through a Unit key and reused on later calls; if it has to be
 * replaced, an old observer value is forgotten and the new map is created with scopes marked as
 * protected.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import elnovia.ClosureContext
import elnovia.ElnoviaContext
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.ui.components.scroll
import elnovia.ui.core.ScrollDirection
import elnovia.ui.layout.Row
import elnovia.ui.layout.approximatingLazyColumn
import elnovia.ui.withModifier

internal class ConstantHeight10Example(
    private val itemFn: (Int, HashMap<Int, Dp>, (Int) -> Dp, (ElnoviaContext, ExampleItem) -> Unit) -> (ClosureContext, Int) -> Row,
    private val constantHeight: (Int) -> Dp,
    private val renderText: (ElnoviaContext, ExampleItem) -> Unit,
) : (ElnoviaContext) -> Unit {

    override fun invoke(example: ElnoviaContext) {
        example.withModifier(Modifier.height(500.dp).width(500.dp)) {
            scroll(ScrollDirection.VERTICAL) {
                val indexToHeight = rememberHeightMap()
                // The count 20 goes both to the row factory and to the column below, so keep the
                // two equal.
                val rowFn = itemFn(20, indexToHeight, constantHeight, renderText)
                approximatingLazyColumn(20) { closure, index -> rowFn(closure, index) }
            }
        }
    }

}

// Keeps one height map per position, keyed by Unit, in the context's state.
@Suppress("UNCHECKED_CAST")
private fun ElnoviaContext.rememberHeightMap(): HashMap<Int, Dp> {
    val key = Unit
    val previousKey = elnoviaState?.loadAny()
    elnoviaState?.storeAny(key)
    val previousValue = elnoviaState?.loadAny()
    // The stored value is reused only when the stored key equals Unit and a value exists;
    // otherwise a new map is made and stored at the end.
    val remembered: Any = if (previousKey == key && previousValue != null) {
        previousValue
    } else {
        // If the old value observes remembering, it is told it was forgotten, and a failure is
        // logged rather than thrown so the replacement still goes ahead.
        if (previousValue is RememberObserver) {
            protectingScopes {
                try {
                    previousValue.onForgotten()
                } catch (e: Throwable) {
                    RuntimeLogger.logger.error(e, "Failed to call onForgotten on $previousValue")
                }
            }
        }
        protectingScopes {
            val created = HashMap<Int, Dp>(20)
            if (created is RememberObserver && elnoviaState != null) {
                elnoviaState!!.recordSideEffect(OnRememberedCall1(created))
            }
            created
        }
    }
    elnoviaState?.storeAny(remembered)
    return remembered as HashMap<Int, Dp>
}

// Runs the body with scopes marked as protected, restoring the previous flag afterwards.
private inline fun <T> ElnoviaContext.protectingScopes(body: () -> T): T {
    // Without state, the body runs with no flag change.
    val state = elnoviaState ?: return body()
    val oldValue = state.scopesProtected
    state.scopesProtected = true
    try {
        return body()
    } finally {
        state.scopesProtected = oldValue
    }
}
