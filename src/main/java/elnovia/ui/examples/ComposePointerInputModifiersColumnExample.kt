/*
 * Builds a column holding a checkbox and a red 100dp box whose text and toggleable modifier both
 * show a second flag. invoke enters scope 615, passes a column lambda to Column through RTclosure,
 * then exits that scope. Inside the lambda, two MutableState<Boolean> values are remembered with a
 * written-out remember pattern, each between its own RTenterScope and RTexitScope. The checkbox
 * writes the enabled state and the box reads it, so unchecking the checkbox stops taps from
 * changing the toggled state. In the lambda, every RTenterScope is matched by an RTexitScope
 * before the next one opens.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny

// Column with an "enabled" checkbox and a toggleable red box that shows its state.
internal object ComposePointerInputModifiersColumnExample : (ElnoviaContext) -> Unit {
  override fun invoke(
    context: ElnoviaContext,
  ) {
    context.RTenterScope(615)
    val columnContent: ColumnScope.() -> Unit = {
      val columnContext = this as ElnoviaContext
      columnContext.RTenterScope(611)
      // remember { mutableStateOf(true) }, written out
      val enabled: MutableState<Boolean> = run {
          val key = Unit
          val elnoviaState = columnContext.elnoviaState
          // Order matters here: the first loadAny is taken as the stored key, and the second as
          // the stored value, with the current key written in between.
          val storedKey = elnoviaState?.loadAny()
          elnoviaState?.storeAny(key)
          val value = columnContext.elnoviaState?.loadAny()
          val rememberedValue = when {
            // Reuse needs both a matching key and a non-null value. Example: on the first pass
            // storedKey is null, so a new state is made; a later pass reads Unit back and returns
            // the kept state. With no elnoviaState both loads are null, so a fresh state is made
            // on each call and never stored.
            storedKey == key && value != null -> value
            else -> {
              // An outgoing RememberObserver gets onForgotten before it is replaced; a throw from
              // it is logged, not rethrown, so the replacement still goes ahead.
              if (value is RememberObserver) {
                if (columnContext.elnoviaState != null) {
                  val state = columnContext.elnoviaState!!
                  // The flag is saved and restored in finally, so it returns to its earlier value
                  // even when the callback throws.
                  val prevScopesProtected = state.scopesProtected
                  state.scopesProtected = true
                  try {
                    try {
                      value.onForgotten()
                    } catch (throwable: Throwable) {
                      RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $value")
                    }
                  } finally {
                    state.scopesProtected = prevScopesProtected
                  }
                } else {
                  try {
                    value.onForgotten()
                  } catch (throwable: Throwable) {
                    RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $value")
                  }
                }
              }
              if (columnContext.elnoviaState != null) {
                val state = columnContext.elnoviaState!!
                // scopesProtected stays true only while the new state is built and its side effect
                // is recorded.
                val prevScopesProtected = state.scopesProtected
                state.scopesProtected = true
                try {
                  val newState = mutableStateOf(value = true)
                  // onRemembered is not called here. It is queued as a side effect, and only when
                  // there is a elnoviaState to record it.
                  if (newState is RememberObserver && columnContext.elnoviaState != null) {
                    columnContext.elnoviaState!!.recordSideEffect(OnRememberedSideEffect1(newState))
                  }
                  newState
                } finally {
                  state.scopesProtected = prevScopesProtected
                }
              } else {
                val newState = mutableStateOf(value = true)
                if (newState is RememberObserver && columnContext.elnoviaState != null) {
                  columnContext.elnoviaState!!.recordSideEffect(OnRememberedSideEffect2(newState))
                }
                newState
              }
            }
          }
          columnContext.elnoviaState?.storeAny(rememberedValue)
          // At runtime the cast checks only MutableState; the Boolean type argument is not
          // checked.
          rememberedValue as MutableState<Boolean>
      }
      columnContext.RTexitScope()
      val isEnabled = enabled.enabledValue()
      columnContext.RTenterScope(612)
      with(columnContext) {
        // isEnabled was read before scope 612 opened; the callback writes the same state that the
        // box's toggleable reads as enabled.
        Checkbox(isEnabled, { enabled.setEnabledValue(it) }, "Toggling Enabled")
      }
      columnContext.RTexitScope()
      columnContext.RTenterScope(613)
      // remember { mutableStateOf(false) }, written out
      val toggled: MutableState<Boolean> = run {
          // Same remember pattern as for enabled, inside scope 613, with false as the initial
          // value.
          val key = Unit
          val elnoviaState = columnContext.elnoviaState
          val storedKey = elnoviaState?.loadAny()
          elnoviaState?.storeAny(key)
          val value = columnContext.elnoviaState?.loadAny()
          val rememberedValue = when {
            storedKey == key && value != null -> value
            else -> {
              if (value is RememberObserver) {
                if (columnContext.elnoviaState != null) {
                  val state = columnContext.elnoviaState!!
                  val prevScopesProtected = state.scopesProtected
                  state.scopesProtected = true
                  try {
                    try {
                      value.onForgotten()
                    } catch (throwable: Throwable) {
                      RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $value")
                    }
                  } finally {
                    state.scopesProtected = prevScopesProtected
                  }
                } else {
                  try {
                    value.onForgotten()
                  } catch (throwable: Throwable) {
                    RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $value")
                  }
                }
              }
              if (columnContext.elnoviaState != null) {
                val state = columnContext.elnoviaState!!
                val prevScopesProtected = state.scopesProtected
                state.scopesProtected = true
                try {
                  // Starting at false means the box first shows Off.
                  val newState = mutableStateOf(value = false)
                  if (newState is RememberObserver && columnContext.elnoviaState != null) {
                    columnContext.elnoviaState!!.recordSideEffect(OnRememberedSideEffect1(newState))
                  }
                  newState
                } finally {
                  state.scopesProtected = prevScopesProtected
                }
              } else {
                val newState = mutableStateOf(value = false)
                if (newState is RememberObserver && columnContext.elnoviaState != null) {
                  columnContext.elnoviaState!!.recordSideEffect(OnRememberedSideEffect2(newState))
                }
                newState
              }
            }
          }
          columnContext.elnoviaState?.storeAny(rememberedValue)
          rememberedValue as MutableState<Boolean>
      }
      columnContext.RTexitScope()
      columnContext.RTenterScope(614)
      with(columnContext) {
        // The text and the toggleable both read toggled, so each tap flips the label between On
        // and Off; with enabled false the toggleable is disabled and taps change nothing.
        // Modifiers apply in order: toggleable, then the red background, then the 100.dp size.
        UiText(when {
          toggled.toggledValue() -> "On"
          else -> "Off"
        }, modifier = Modifier.toggleable(value = toggled.toggledValue(), enabled = enabled.enabledValue(), onValueChange = { toggled.setToggledValue(it) }).background(Color.Red).size(size = 100.dp))
      }
      columnContext.RTexitScope()
    }
    with(context) {
      // The column lambda captures nothing, so the capture array is empty. It casts its receiver
      // to ElnoviaContext, so Column's scope must implement it.
      Column(content = RTclosure(arrayOf(), columnContent))
    }
    // Closes scope 615, opened at the start of invoke.
    context.RTexitScope()
  }

  /**
   * enabledValue and toggledValue do the same read of value, and the two setters do the same
   * write; they differ only in name.
   */
  private fun MutableState<Boolean>.enabledValue(): Boolean {
    return this.value
  }

  private fun MutableState<Boolean>.setEnabledValue(
    newValue: Boolean,
  ): Unit {
    this.value = newValue
  }

  private fun MutableState<Boolean>.toggledValue(): Boolean {
    return this.value
  }

  private fun MutableState<Boolean>.setToggledValue(
    newValue: Boolean,
  ): Unit {
    this.value = newValue
  }
}
