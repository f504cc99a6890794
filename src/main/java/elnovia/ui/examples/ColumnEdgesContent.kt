/*
 * Renders a demo column in which two sliders set the top and bottom corner radii, four checkboxes
 * add or remove edges from a shared edge list, and two boxes are drawn with `edgeCornerModifier`
 * from that list. The boxes differ in shape: one uses the slider radii, the other a fixed
 * `RoundedCornerShape(30f)`. All three pieces of state are kept across invocations by
 * `rtRemember`, which reads and writes `elnoviaState`. `rtRemember` runs calculations and forget
 * callbacks inside `protectingScopes`.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ElnoviaBoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Slider
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fleet.compose.theme.Edge
import fleet.util.EnumSet

import kotlin.math.roundToInt

import elnovia.ElnoviaContext
import elnovia.impl.loadAny
import elnovia.impl.storeAny

internal object ColumnEdgesContent : (ColumnScope) -> Unit {
    override fun invoke(
        scope: ColumnScope,
    ) {
        // The cast throws `ClassCastException` unless the supplied scope is an `ElnoviaContext`.
        // Every helper below needs that receiver.
        with(scope as ElnoviaContext) {
            // The list starts with every `Edge` value, so all four checkboxes begin checked. The
            // controls and both boxes read this same list.
            val edges: SnapshotStateList<Edge> = rtRemember {
                EnumSet.allOf<Edge>().toMutableStateList()
            }
            // The three `rtRemember` calls must run in the same order on every invocation, since
            // each one's state is read and written through `elnoviaState` in call order.
            var topCornerRadius: Dp by rtRemember {
                mutableStateOf(10.dp)
            }
            var bottomCornerRadius: Dp by rtRemember {
                mutableStateOf(4.dp)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The slider works in raw floats from 0 to 64, converted back to `Dp` on change.
                // The label rounds the value, so 10.5 shows as 11.
                Slider(value = topCornerRadius.value, onValueChange = {
                    topCornerRadius = it.dp
                }, valueRange = 0f..64f)
                Label(text = "Top Corner Radius: ${topCornerRadius.value.roundToInt()}")
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Slider(value = bottomCornerRadius.value, onValueChange = {
                    bottomCornerRadius = it.dp
                }, valueRange = 0f..64f)
                Label(text = "Bottom Corner Radius: ${bottomCornerRadius.value.roundToInt()}")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Each checkbox shows whether its edge is in the list and adds or removes that
                // edge on toggle. This changes the shared list, so both boxes see the change.
                Checkbox(Edge.Top in edges, {
                    if (it) edges.add(Edge.Top) else edges.remove(Edge.Top)
                })
                Label("Top")
                Checkbox(Edge.Bottom in edges, {
                    if (it) edges.add(Edge.Bottom) else edges.remove(Edge.Bottom)
                })
                Label("Bottom")
                Checkbox(Edge.Start in edges, {
                    if (it) edges.add(Edge.Start) else edges.remove(Edge.Start)
                })
                Label("Start")
                Checkbox(Edge.End in edges, {
                    if (it) edges.add(Edge.End) else edges.remove(Edge.End)
                })
                Label("End")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // This box takes its radii from the sliders: both top corners use
                // `topCornerRadius`, and both bottom corners use `bottomCornerRadius`.
                Box(modifier = edgeCornerModifier(
                    edges = edges,
                    shape = RoundedCornerShape(
                        topStart = topCornerRadius,
                        topEnd = topCornerRadius,
                        bottomStart = bottomCornerRadius,
                        bottomEnd = bottomCornerRadius,
                    ),
                    color = Color.GLOBAL.Background.Contrast,
                ).padding(20f.dp), contentAlignment = Alignment.Center, content = {
                    Label("Animated Chip")
                })
                // This box ignores the sliders and passes `padding` into `edgeCornerModifier`
                // rather than chaining `.padding` after it.
                Box(modifier = edgeCornerModifier(
                    edges = edges,
                    shape = RoundedCornerShape(30f),
                    color = Color.GLOBAL.Background.Contrast,
                    padding = 20f.dp,
                ), contentAlignment = Alignment.Center, content = {
                    Label("Animated Chip")
                })
            }
        }
    }

    // Keeps the value in the current state slot; a stale remembered value is forgotten before a new one is computed.
    private inline fun <T : Any> ElnoviaContext.rtRemember(calculation: () -> T): T {
        // The key is always `Unit`, so a stored value is reused whenever the slot's stored key is
        // `Unit` and its stored value is non-null.
        val key: Any = Unit
        // The key is read before the new key is written, then the value is read. The
        // key-then-value sequence must match the writes here and at the end.
        val storedKey = elnoviaState?.loadAny()
        elnoviaState?.storeAny(key)
        val storedValue = elnoviaState?.loadAny()
        val remembered: Any = if (storedKey == key && storedValue != null) {
            storedValue
        } else {
            // A replaced value that observes remembering gets `onForgotten` first. A throw from it
            // is logged, not propagated, so the new value is still computed.
            if (storedValue is RememberObserver) {
                protectingScopes {
                    try {
                        storedValue.onForgotten()
                    } catch (throwable: Throwable) {
                        RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $storedValue")
                    }
                }
            }
            protectingScopes {
                val value = calculation()
                // `onRemembered` is recorded as a side effect, not called here. With no
                // `elnoviaState`, nothing is recorded and the value is recomputed on every call.
                if (value is RememberObserver && elnoviaState != null) {
                    elnoviaState!!.recordSideEffect { value.onRemembered() }
                }
                value
            }
        }
        elnoviaState?.storeAny(remembered)
        @Suppress("UNCHECKED_CAST")
        return remembered as T
    }

    // Runs body with scopes protected, restoring the previous flag afterwards.
    private inline fun <R> ElnoviaContext.protectingScopes(body: () -> R): R {
        // Without a state object, the body simply runs with no flag handling.
        val state = elnoviaState ?: return body()
        // Restoring the saved value in `finally` keeps nesting correct. An inner call made while
        // the flag is already true restores true, not false, even if the body throws.
        val oldValue = state.scopesProtected
        state.scopesProtected = true
        try {
            return body()
        } finally {
            state.scopesProtected = oldValue
        }
    }
}
