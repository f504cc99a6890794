/*
 * Builds a column that lists the cubic Bézier easings found in EasingInformation, lets a click
 * choose one, and animates a dot along the chosen curve inside a 160 by 80 dp box. The filtered
 * easing list is kept in the context's state slots, stored as a key followed by a value. The
 * chosen name and easing pair lives in a state cell that the rows read and write and that the
 * drawing code reads. A repeating 0 to 1 progress moves the dot linearly in x while y follows the
 * easing's transform. Each child call sits between an RTenterScope with a numeric id and a
 * matching RTexitScope.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import fleet.compose.foundation.animation.animateValueOnce
import fleet.compose.theme.components.Thickness
import fleet.compose.theme.graphics.applyAlpha

import elnovia.ElnoviaContext
import elnovia.StateCell
import fleet.compose.theme.components.UiText
import androidx.compose.foundation.clickable
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.RTclosure
import elnovia.state
import elnovia.ui.withModifier

/**
 * Root content invoked with the example's context; the whole column is built inside scope 64,
 * which is closed after the Column call returns.
 */
object AnimationExample6 : ((ElnoviaContext) -> Unit) {
    override fun invoke(example: ElnoviaContext) {
        RTenterScope(example, 64)
        example.Column(
            content = RTclosure(
                arrayOf<Any?>(),
                object : ((ColumnScope) -> Unit) {
                    override fun invoke(column: ColumnScope) {
                        RTenterScope(column as ElnoviaContext, 55)
                        val context = column as ElnoviaContext
                        // Remembered with key Unit: the stored list is reused as long as the key matches and a value exists
                        val storedKey = context.elnoviaState?.let { loadAny(it) }
                        // The slots are read and written in a fixed order: key read, key write,
                        // value read, and the value write further down. That order must be the
                        // same on every pass.
                        context.elnoviaState?.let { storeAny(it, Unit) }
                        val storedValue = context.elnoviaState?.let { loadAny(it) }
                        val remembered = if (storedKey == Unit && storedValue != null) {
                            storedValue
                        } else {
                            // Reached when the stored key is not Unit or no value exists. An old
                            // value that is a RememberObserver is told it is forgotten, and an
                            // exception from it is logged rather than rethrown.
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
                                // Keeps only entries whose second element is a CubicBezierEasing,
                                // in their original order; entries with any other easing type are
                                // dropped.
                                val easings = EasingInformation.mapNotNull { info ->
                                    (info.second as? CubicBezierEasing)?.let { info.first to it }
                                }
                                // onRemembered is not called during the build but deferred through
                                // recordSideEffect. This happens only when the list is a
                                // RememberObserver and a state exists.
                                if (easings is RememberObserver && context.elnoviaState != null) {
                                    context.elnoviaState!!.recordSideEffect {
                                        try {
                                            (easings as RememberObserver).onRemembered()
                                        } catch (throwable: Throwable) {
                                            RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $easings")
                                        }
                                    }
                                }
                                easings
                            }
                        }
                        context.elnoviaState?.let { storeAny(it, remembered) }
                        @Suppress("UNCHECKED_CAST")
                        val cubicEasings = remembered as List<Pair<Any?, CubicBezierEasing>>
                        RTexitScope(column as ElnoviaContext)

                        RTenterScope(column as ElnoviaContext, 56)
                        // The first cubic easing is the initial choice; each row reads this cell
                        // and a click on a row overwrites it.
                        val easingState = (column as ElnoviaContext).state { cubicEasings.first() }
                        RTexitScope(column as ElnoviaContext)

                        RTenterScope(column as ElnoviaContext, 58)
                        (column as ElnoviaContext).withModifier(
                            Modifier.width(200.dp),
                            RTclosure(
                                arrayOf<Any?>(cubicEasings, easingState),
                                object : ((ElnoviaContext) -> Unit) {
                                    override fun invoke(easingRow: ElnoviaContext) {
                                        // One row per easing, all sharing easingState, so a row
                                        // shows as selected when its easing equals the chosen one.
                                        for (pair: Pair<Any?, CubicBezierEasing> in cubicEasings) {
                                            AnimationExampleEasingRow(pair.first.toString(), pair.second, easingState, easingRow)
                                        }
                                    }
                                }
                            )
                        )
                        RTexitScope(column as ElnoviaContext)

                        RTenterScope(column as ElnoviaContext, 59)
                        (column as ElnoviaContext).Spacer(Modifier.height(24.dp))
                        RTexitScope(column as ElnoviaContext)

                        val animationBoxSize = DpSize(160.dp, 80.dp)
                        // The selection is read here, so the animation key and the canvas below
                        // both use the currently chosen easing.
                        val pairOfEasing = easingState.read() as Pair<*, *>
                        val easing = pairOfEasing.second as CubicBezierEasing

                        RTenterScope(column as ElnoviaContext, 60)
                        // Progress runs from 0 to 1 over 1500 ms with linear timing, then
                        // reverses, repeating forever. The curve's shape comes only from the
                        // easing applied while drawing, and that easing is passed in the key
                        // array.
                        val progressState: State<Float> = (column as ElnoviaContext).animateValueOnce(
                            arrayOf<Any?>(easing),
                            0f,
                            1f,
                            Float.VectorConverter,
                            infiniteRepeatable(tween(1500, easing = LinearEasing), RepeatMode.Reverse)
                        )
                        RTexitScope(column as ElnoviaContext)

                        val borderWidth = 4.dp
                        (column as ElnoviaContext).Box(
                            Modifier.wrapContentSize(Alignment.Center).size(animationBoxSize),
                            Alignment.Center,
                            content = RTclosure(
                                arrayOf<Any?>(easing, borderWidth),
                                object : ((BoxScope) -> Unit) {
                                    override fun invoke(box: BoxScope) {
                                        RTenterScope(box as ElnoviaContext, 61)
                                        (box as ElnoviaContext).Canvas(
                                            Modifier.fillMaxSize(),
                                            RTclosure(
                                                arrayOf<Any?>(easing, borderWidth),
                                                object : ((DrawScope) -> Unit) {
                                                    override fun invoke(canvas: DrawScope) {
                                                        // Runs on every draw, so each frame picks up the
                                                        // current animated value.
                                                        val progress = progressState.progressValue()
                                                        // Example: progress 0.5 on a canvas 320 px wide
                                                        // gives x = 160. y subtracts the eased value from 1,
                                                        // so eased 0 sits on the bottom edge and eased 1 on
                                                        // the top.
                                                        val x = canvas.size.width * progress
                                                        val y = canvas.size.height * (1f - easing.transform(progress))
                                                        // The radius is the 4 dp border width converted to
                                                        // pixels with this draw scope's density.
                                                        canvas.drawCircle(
                                                            Color.Gray,
                                                            with(canvas) { borderWidth.toPx() },
                                                            Offset(x, y)
                                                        )
                                                    }
                                                }
                                            )
                                        )
                                        RTexitScope(box as ElnoviaContext)

                                        // A half-transparent vertical line pinned to the top-left,
                                        // filling the height, serves as the y axis.
                                        RTenterScope(box as ElnoviaContext, 62)
                                        (box as ElnoviaContext).Spacer(
                                            with(box) { Modifier.align(Alignment.TopStart) }.background(Color.Gray.applyAlpha(0.5f)).fillMaxHeight().width(Thickness.regular)
                                        )
                                        RTexitScope(box as ElnoviaContext)

                                        // A matching horizontal line along the bottom edge,
                                        // filling the width, serves as the x axis.
                                        RTenterScope(box as ElnoviaContext, 63)
                                        (box as ElnoviaContext).Spacer(
                                            with(box) { Modifier.align(Alignment.BottomStart) }.background(Color.Gray.applyAlpha(0.5f)).fillMaxWidth().height(Thickness.regular)
                                        )
                                        RTexitScope(box as ElnoviaContext)
                                    }
                                }
                            )
                        )
                    }
                }
            )
        )
        RTexitScope(example)
    }

    // Runs the block with the scopes of the context's state marked as protected, restoring the previous flag afterwards
    private inline fun <T> protectingScopes(context: ElnoviaContext, block: () -> T): T {
        // Without a state there is no flag to set, so the block simply runs.
        val elnoviaState = context.elnoviaState ?: return block()
        val oldValue = elnoviaState.scopesProtected
        elnoviaState.scopesProtected = true
        // The finally block restores the previous flag even if the block throws, so a nested call
        // leaves an outer true in place.
        try {
            return block()
        } finally {
            elnoviaState.scopesProtected = oldValue
        }
    }

    /**
     * Reads the state's value through Number and converts it to Float.
     */
    private fun State<Float>.progressValue(): Float {
        return (value as Number).toFloat()
    }
}

/** A line of the easing list: the easing's name, marked while it is the chosen one; a click chooses it. */
internal fun AnimationExampleEasingRow(label: String, easing: CubicBezierEasing, state: StateCell<Pair<Any?, CubicBezierEasing>>, ctx: ElnoviaContext) {
    // Selection is decided by comparing easings, not labels, and a click stores the row's label
    // paired with its easing.
    val selected = state.read().second == easing
    ctx.UiText(
        text = (if (selected) "● " else "○ ") + label,
        modifier = Modifier.clickable { state.write(label to easing) },
    )
}
