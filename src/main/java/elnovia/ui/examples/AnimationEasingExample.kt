/*
 * Builds a demo screen where one red box per entry in EasingInformation slides between two
 * offsets, each with its own easing, when a button is clicked. A single boolean state cell picks
 * the target offset for every box. Each entry gets its own animateDpAsState with a 1000 ms tween,
 * created inside enterScope/exitScope keyed by its index so the animation states stay apart. The
 * animated values are paired with the easing names and laid out three per row, and EasingBoxBody
 * draws each cell inside nested row and cell scopes. Clicking flips the flag through
 * FlagToggleClick, which retargets all animations at once.
 */
package elnovia.ui.examples

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.Button
import fleet.compose.theme.components.UiText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import fleet.compose.theme.graphics.applyAlpha
import elnovia.ElnoviaContext
import elnovia.StateCell
import elnovia.ui.events.HandlerScope
import elnovia.impl.enterScope
import elnovia.impl.exitScope
import elnovia.state
import elnovia.ui.withModifier

internal object AnimationEasingExample : (ElnoviaContext) -> Unit {
  override fun invoke(context: ElnoviaContext) {
    with(context) {
      val flipState = state(AnimationFlagInitial)

      // each animation lives in its own state scope, keyed by its index
      val animatedOffsets = EasingInformation.withIndex().map { (index, info) ->
        elnoviaState?.enterScope(index)
        // The target is 20.dp while the flag is true and 100.dp otherwise, so on the first frame,
        // with the flag starting true, every box sits at 20.dp.
        val animatedOffset = animateDpAsState(
          targetValue = if (flipState.read()) 20.dp else 100.dp,
          animationSpec = tween(durationMillis = 1000, easing = info.second),
        )
        // This closes the scope opened for this index before the next entry opens its own; without
        // it, the next animation's scope would nest inside this one.
        elnoviaState?.exitScope()
        animatedOffset
      }
      Column(
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        UiText("Boxes is on the ${if (flipState.read()) "left" else "right"}")
        Spacer(modifier = Modifier.height(8.dp))
        Button(
          text = "Move to ${if (flipState.read()) "right" else "left"}",
          onClick = FlagToggleClick(flipState),
        )
        Spacer(modifier = Modifier.height(20.dp))

        // zip pairs offsets and names by position; both come from EasingInformation in the same
        // order, so no entry is dropped.
        val offsetAndEasing = animatedOffsets.zip(EasingInformation.map { it.first })

        // chunked(3) splits, for example, 7 entries into rows of 3, 3 and 1.
        offsetAndEasing
          .chunked(3)
          .forEachIndexed { rowIndex, row ->
            elnoviaState?.enterScope(rowIndex)
            Row(verticalAlignment = Alignment.CenterVertically) {
              Spacer(modifier = Modifier.width(20.dp))
              row.forEachIndexed { index, info ->
                elnoviaState?.enterScope(index)
                // Each cell is 260.dp wide, which holds the box's travel between 20.dp and 100.dp.
                withModifier(Modifier.width(260.dp), EasingBoxBody(info))
                elnoviaState?.exitScope()
                Spacer(modifier = Modifier.width(8.dp))
              }
            }
            elnoviaState?.exitScope()
          }
      }
    }
  }
}

// The flag starts true, so the boxes start on the left.
internal val AnimationFlagInitial: () -> Boolean = { true }

// A click sends the boxes to the other side.
internal fun FlagToggleClick(flag: StateCell<Boolean>): HandlerScope.() -> Unit = { flag.update { !it } }

// One cell: the easing's name over a box that sits at the animated offset.
internal fun EasingBoxBody(info: Pair<State<Dp>, String>): ElnoviaContext.() -> Unit = {
  Column {
    UiText(info.second)
    Row {
      // The spacer reads the animated State on each composition, so the box is pushed right by the
      // current offset as it changes.
      Spacer(modifier = Modifier.width(info.first.value))
      Box(Modifier.background(Color.Red.applyAlpha(0.5f)).size(20.dp))
    }
  }
}
