/*
 * Builds labelled parameter rows (a text field, a dropdown and a checkbox) inside an
 * ElnoviaContext and returns each row's current value to the caller on every pass. Each helper
 * first gets its state: a TextInputModel created inside a scope entered on elnoviaState, or a
 * MutableState from rememberMutableState, which reads and writes slots on elnoviaState. It then
 * hands that state to a small Function1<RowScope, Unit> class that draws the label and control
 * into a Row. The row classes write user changes back through the setter helpers.
 * TextExamplesInputs lets callers holding a plain ColumnScope reach these helpers by casting it to
 * ElnoviaColumnScope.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ElnoviaColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.checkbox.Checkbox
import elnovia.ElnoviaContext
import elnovia.impl.ElnoviaState
import elnovia.impl.enterScope
import elnovia.impl.exitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import elnovia.ui.components.Dropdown
import elnovia.ui.components.TextInput
import elnovia.ui.components.TextInputModel
import elnovia.ui.components.textInputModel

internal object ParameterInputsExample : Function1<ElnoviaContext, Unit> {
  override public operator fun invoke(context: ElnoviaContext) {
    val labelWidth: Dp = 150.dp
    // ParameterInputsRow carries labelWidth, so every label in the column gets the same 150 dp
    // width and the controls line up.
    context.Row(content = ParameterInputsRow(labelWidth))
  }

  @Composable
  internal fun <T> ElnoviaColumnScope.ParameterInput(
    labelWidth: Dp,
    label: String,
    initialValue: T
  ): String {
    // The input model lives in a scope keyed on the initial value, so a new initial value gives a fresh model
    val scopeKey: Any = initialValue ?: Unit
    // enterScope and exitScope must stay paired around the model creation. A null initial value
    // uses Unit as its key and becomes "" as text, while an initial value of 3 gives key 3 and
    // text "3".
    elnoviaState?.enterScope(scopeKey)
    val textInputModel: TextInputModel = textInputModel(initialValue?.toString() ?: "")
    elnoviaState?.exitScope()
    Row(content = ParameterInputRow(label, labelWidth, textInputModel))
    // Whatever T is, the caller gets the model's current text, not a value of type T.
    return textInputModel.state.read().content
  }

  /**
   * The read and write accessors are shared by ParameterDropDown and ParameterDropDownRow, so
   * drawing and returning use the same MutableState.
   */
  internal fun <T> dropDownValue(state: MutableState<T>): T = state.value

  internal fun <T> setDropDownValue(state: MutableState<T>, value: T) {
    state.value = value
  }

  @Composable
  internal fun <T> ElnoviaColumnScope.ParameterDropDown(
    labelWidth: Dp,
    label: String,
    items: List<T>,
    initialValue: T,
    presentationFn: Function1<T, String>
  ): T {
    // The key is always Unit, so once a non-null state is stored, later passes reuse it and ignore
    // any new initialValue.
    val state: MutableState<T> = rememberMutableState<T>(initialValue)
    Row(content = ParameterDropDownRow<T>(label, labelWidth, items, presentationFn, state))
    return dropDownValue<T>(state)
  }

  internal fun checkboxValue(state: MutableState<Boolean>): Boolean = state.value

  internal fun setCheckboxValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
  }

  @Composable
  internal fun ElnoviaColumnScope.ParameterCheckbox(
    labelWidth: Dp,
    label: String,
    initialValue: Boolean
  ): Boolean {
    // As with the dropdown, initialValue sets the checkbox only until a state is stored.
    val state: MutableState<Boolean> = rememberMutableState<Boolean>(initialValue)
    Row(content = ParameterCheckboxRow(label, labelWidth, state))
    return checkboxValue(state)
  }

  // remember { mutableStateOf(initialValue) } keyed on Unit: a stale value is forgotten, a new one is reported once remembered
  private fun <T> ElnoviaContext.rememberMutableState(initialValue: T): MutableState<T> {
    val key: Any = Unit
    // The key slot is read and then overwritten before the value slot is read, and the value is
    // written last at 126; the check at 95 depends on this key-then-value sequence.
    val previousKey: Any? = elnoviaState?.loadAny()
    elnoviaState?.storeAny(key)
    val previousValue: Any? = elnoviaState?.loadAny()
    val remembered: Any
    // A state is reused only if the last pass stored Unit as the key and a non-null value;
    // otherwise a fresh state replaces it.
    if (previousKey == key && previousValue != null) {
      remembered = previousValue
    }
    else {
      // onForgotten errors are logged and not rethrown, so the replacement state is still created.
      if (previousValue is RememberObserver) {
        protectingScopes {
          try {
            previousValue.onForgotten()
          }
          catch (throwable: Throwable) {
            RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $previousValue")
          }
        }
      }
      remembered = protectingScopes {
        val state: MutableState<T> = mutableStateOf(initialValue)
        if (state is RememberObserver && elnoviaState != null) {
          // onRemembered is queued as a side effect instead of being called here, so it runs only
          // when the side effects recorded on elnoviaState are run.
          elnoviaState!!.recordSideEffect {
            try {
              state.onRemembered()
            }
            catch (throwable: Throwable) {
              RuntimeLogger.logger.error(throwable, "Failed to call onRemembered on $state")
            }
          }
        }
        state
      }
    }
    // Storing the reused or new state here is what lets the next pass find it at 93.
    elnoviaState?.storeAny(remembered)
    @Suppress("UNCHECKED_CAST")
    return remembered as MutableState<T>
  }

  // Runs the body with scope changes blocked, restoring the previous flag afterwards
  private inline fun <R> ElnoviaContext.protectingScopes(body: () -> R): R {
    // The flag is restored in finally, so if it was false before, it goes true for the body and
    // back to false even when the body throws.
    if (elnoviaState != null) {
      val state: ElnoviaState = elnoviaState!!
      val oldValue: Boolean = state.scopesProtected
      state.scopesProtected = true
      try {
        return body()
      }
      finally {
        state.scopesProtected = oldValue
      }
    }
    else {
      // Without a ElnoviaState there is no flag to set, so the body runs unguarded.
      return body()
    }
  }
}


/**
 * The root row content is a single column holding a text input and a checkbox.
 */
private class ParameterInputsRow(private val labelWidth: Dp) : Function1<RowScope, Unit> {
  override public operator fun invoke(rowScope: RowScope) {
    (rowScope as ElnoviaContext).Column {
      with(ParameterInputsExample) {
        ParameterInput(labelWidth, "text:", "")
        // The checkbox starts checked only on the first pass and afterwards shows the stored
        // state.
        ParameterCheckbox(labelWidth, "enabled:", true)
      }
    }
  }
}


/**
 * Draws a fixed-width label and then a text input bound to the model, so typing changes the
 * content read at 49.
 */
private class ParameterInputRow(
  private val label: String,
  private val labelWidth: Dp,
  private val textInputModel: TextInputModel
) : Function1<RowScope, Unit> {
  override public operator fun invoke(rowScope: RowScope) {
    (rowScope as ElnoviaContext).UiText(label, modifier = Modifier.width(labelWidth))
    (rowScope as ElnoviaContext).TextInput(textInputModel)
  }
}


/**
 * The dropdown shows the current state and writes a picked item back, and ParameterDropDown
 * returns that item; presentationFn turns each item into its displayed text.
 */
private class ParameterDropDownRow<T>(
  private val label: String,
  private val labelWidth: Dp,
  private val items: List<T>,
  private val presentationFn: Function1<T, String>,
  private val state: MutableState<T>
) : Function1<RowScope, Unit> {
  override public operator fun invoke(rowScope: RowScope) {
    (rowScope as ElnoviaContext).UiText(label, modifier = Modifier.width(labelWidth))
    (rowScope as ElnoviaContext).Dropdown(items, ParameterInputsExample.dropDownValue<T>(state), presentationFn) { item ->
      ParameterInputsExample.setDropDownValue<T>(state, item)
    }
  }
}


/**
 * Draws the label and a checkbox showing the state, and a toggle stores the new checked value for
 * ParameterCheckbox to return.
 */
private class ParameterCheckboxRow(private val label: String, private val labelWidth: Dp, private
    val state: MutableState<Boolean>) : Function1<RowScope, Unit> {
  override public operator fun invoke(rowScope: RowScope) {
    (rowScope as ElnoviaContext).UiText(label, modifier = Modifier.width(labelWidth))
    (rowScope as ElnoviaContext).Checkbox(ParameterInputsExample.checkboxValue(state), { checked: Boolean ->
      ParameterInputsExample.setCheckboxValue(state, checked)
    })
  }
}

/**
 * The font playground's labelled inputs: the helpers of ParameterInputsExample, called in the column
 * they sit in.
 */
internal object TextExamplesInputs {
  /**
   * The cast succeeds only if columnScope is really an ElnoviaColumnScope, otherwise a
   * ClassCastException is thrown; a null defaultValue gives empty text.
   */
  fun parameterInput(elnovia: ElnoviaContext, columnScope: ColumnScope, labelWidth: Dp, label: String, defaultValue: Any?): String =
    with(ParameterInputsExample) { (columnScope as ElnoviaColumnScope).ParameterInput(labelWidth, label, defaultValue) }

  /**
   * Returns the selected option, with defaultOption applied only until a state has been stored.
   */
  fun <T> parameterDropDown(
    elnovia: ElnoviaContext, columnScope: ColumnScope, labelWidth: Dp, label: String, options: List<T>, defaultOption: T, optionMapping: (T) -> String,
  ): T = with(ParameterInputsExample) { (columnScope as ElnoviaColumnScope).ParameterDropDown(labelWidth, label, options, defaultOption, optionMapping) }

  /**
   * Returns the checkbox state, with defaultValue used only on the first pass.
   */
  fun parameterCheckbox(elnovia: ElnoviaContext, columnScope: ColumnScope, labelWidth: Dp, label: String, defaultValue: Boolean): Boolean =
    with(ParameterInputsExample) { (columnScope as ElnoviaColumnScope).ParameterCheckbox(labelWidth, label, defaultValue) }
}
