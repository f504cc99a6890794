/*
 * Builds the body of a column from three remembered pieces of state and four rows. First it
 * remembers a snapshot list holding every Edge value and two Dp states that start at 10.dp (top)
 * and 4.dp (bottom). Then it emits two radius rows, a row made from the edge list, and a last row
 * from the supplied factory, which gets all three states. rememberValue reads and writes state
 * slots in sequence, so these calls must keep the same order on every invocation. The companion
 * functions read and write the radius states as plain dp Floats.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.Edge
import fleet.util.enumSetOfAll
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny

/**
 * Acts as a function over ColumnScope; lastRow turns the edge list and both radius states into the
 * content of the final row.
 */
internal class ComposeModifiersExamplesColumnContent(
    private val lastRow: (SnapshotStateList<Edge>, MutableState<Dp>, MutableState<Dp>) -> ElnoviaRowScope.() -> Unit,
) : (ColumnScope) -> Unit {
        override fun invoke(
            columnScope: ColumnScope,
        ) {
        // The cast throws ClassCastException if the scope passed in is not an ElnoviaContext.
        val context = columnScope as ElnoviaContext
        RTenterScope(
            context, 566
        )
        // Starts with every Edge value; a snapshot list lets readers see later additions and
        // removals.
        val edges = rememberValue(
            context
        ) {
            enumSetOfAll<Edge>().toMutableStateList()
        }
        RTexitScope(
            context
        )
        RTenterScope(
            context, 567
        )
        val topCornerRadius = rememberValue(
            context
        ) { mutableStateOf(
            10.dp
        ) }
        RTexitScope(
            context
        )
        RTenterScope(
            context, 568
        )
        val bottomCornerRadius = rememberValue(
            context
        ) { mutableStateOf(
            4.dp
        ) }
        RTexitScope(
            context
        )
        RTenterScope(
            context, 571
        )
        context.Row(
            verticalAlignment = Alignment.CenterVertically
        ,
            content = RTclosure(
                arrayOf(), TopCornerRadiusRow(
                    topCornerRadius
                )
            )
            ,
        )
        RTexitScope(
            context
        )
        RTenterScope(
            context, 574
        )
        context.Row(
            verticalAlignment = Alignment.CenterVertically
        ,
            content = RTclosure(
                arrayOf(), BottomCornerRadiusRow(
                    bottomCornerRadius
                )
            )
            ,
        )
        RTexitScope(
            context
        )
        RTenterScope(
            context, 579
        )
        context.Row(
            horizontalArrangement = Arrangement.spacedBy(
                10.dp
            ),
            content = RTclosure(
                arrayOf(edges), EdgeCheckboxRow(
                    edges
                )
            )
            ,
        )
        RTexitScope(
            context
        )
        RTenterScope(
            context, 582
        )
        // Hands the same state objects to the factory, so it shares them with the rows above
        // rather than getting copies.
        context.Row(
            horizontalArrangement = Arrangement.spacedBy(
                10.dp
            ),
            content = RTclosure(
                arrayOf(edges), lastRow(
                    edges, topCornerRadius, bottomCornerRadius
                )
            )
            ,
        )
        RTexitScope(
            context
        )
    }

    // Runs the block with the context's scopes marked as protected, restoring the previous flag afterwards.
    private inline fun <T> protectingScopes(
        context: ElnoviaContext,
        block: () -> T,
    ): T {
        // Without elnoviaState there is no flag to set, so the block runs unchanged.
        if (context.elnoviaState != null) {
            val state = context.elnoviaState!!
            val oldValue = state.scopesProtected
            state.scopesProtected = true
            try {
                return block()
            } finally {
                // Restoring the saved value rather than false keeps an outer call's flag intact
                // when calls nest, even if the block throws.
                state.scopesProtected = oldValue
            }
        } else {
            return block()
        }
    }

    // Keeps a value in the Elnovia state keyed by Unit; a stale value is forgotten and a new one created by the factory.
    private inline fun <T : Any> rememberValue(
        context: ElnoviaContext,
        factory: () -> T,
    ): T {
        // Unit never changes, so a stored value is kept for as long as its slot holds one.
        val key: Any = Unit
        // Slots are read in order: the key slot first, then the value slot. With no elnoviaState
        // nothing is loaded or stored, so the factory runs on every call.
        val storedKey = context.elnoviaState?.let { loadAny(it) }
        context.elnoviaState?.let { storeAny(it, key) }
        val storedValue = context.elnoviaState?.let { loadAny(it) }
        // On the first call nothing is stored yet, so storedKey is null and the factory runs;
        // later calls reuse the stored value.
        val remembered: Any = if (storedKey == key && storedValue != null) {
            storedValue
        } else {
            // A replaced value that observes remembering is told it is forgotten; an exception
            // from onForgotten is logged, not rethrown.
            if (storedValue is RememberObserver) {
                protectingScopes(context) {
                    try {
                        storedValue.onForgotten()
                    } catch (throwable: Throwable) {
                        RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $storedValue")
                    }
                }
            }
            protectingScopes(context) {
                val created = factory()
                if (created is RememberObserver && context.elnoviaState != null) {
                    // onRemembered is deferred as a recorded side effect rather than called now,
                    // and only when there is state to record it in.
                    context.elnoviaState!!.recordSideEffect { created.onRemembered() }
                }
                created
            }
        }
        // Writes the reused or new value back into the value slot that was just read.
        context.elnoviaState?.let { storeAny(it, remembered) }
        @Suppress("UNCHECKED_CAST")
        return remembered as T
    }

    companion object {
        internal fun topCornerRadiusValue(
            topCornerRadius: MutableState<Dp>,
        ): Float {
            // Unwraps the Dp to its number of dp, so 10.dp gives 10f.
            return topCornerRadius.value.value
        }

        internal fun setTopCornerRadius(
            topCornerRadius: MutableState<Dp>,
            value: Float,
        ) {
            // Assigning the state notifies its readers; 12.5f is stored as 12.5.dp.
            topCornerRadius.value = value.dp
        }

        internal fun bottomCornerRadiusValue(
            bottomCornerRadius: MutableState<Dp>,
        ): Float {
            // Same unwrapping as the top radius; the initial 4.dp gives 4f.
            return bottomCornerRadius.value.value
        }

        internal fun setBottomCornerRadius(
            bottomCornerRadius: MutableState<Dp>,
            value: Float,
        ) {
            bottomCornerRadius.value = value.dp
        }
    }
}
