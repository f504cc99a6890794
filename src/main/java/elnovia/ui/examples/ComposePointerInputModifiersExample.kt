/*
 * Pointer input examples. ComposePointerInputModifiersExample wraps a column whose content
 * remembers a nullable Offset state by hand through elnoviaState. It then shows a 500dp gray box
 * whose tap handler writes each tap position into that state, which is also passed to
 * PointerTapOffsetText. PointerIconExamples shows a column holding a checkbox and a cyan box that
 * shows the hand pointer on hover while the checkbox's state is true. The hand-written remember
 * depends on reading and writing the elnoviaState slots in the same key-then-value order on every
 * pass.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.RuntimeLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.loadAny
import elnovia.impl.storeAny
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import fleet.compose.theme.components.checkbox.Checkbox
import androidx.compose.runtime.remember

object ComposePointerInputModifiersExample : Function1<ElnoviaContext, Unit> {
  override fun invoke(example: ElnoviaContext) {
    RTenterScope(example, 648)
    example.Column(content = RTclosure(arrayOf<Any>(), ComposePointerInputModifiersColumnContent))
    RTexitScope(example)
  }
}

object ComposePointerInputModifiersColumnContent : Function1<ColumnScope, Unit> {
  override fun invoke(column: ColumnScope) {
    val context = column as ElnoviaContext
    RTenterScope(context, 646)
    // Remembers a state holding the pointer offset (initially null), keyed on Unit
    val key: Any = Unit
    // The old key is read first and then overwritten with Unit, after which the value slot is
    // read. The state is reused only when the stored key equals Unit and the stored value is
    // non-null. Otherwise a new state is created.
    val previousKey = context.elnoviaState?.loadAny()
    context.elnoviaState?.storeAny(key)
    val previousValue = context.elnoviaState?.loadAny()
    val remembered: Any = if (previousKey == key && previousValue != null) {
      previousValue
    } else {
      // A replaced value is told it was forgotten only when it is a RememberObserver. Other values
      // are simply dropped.
      if (previousValue is RememberObserver) {
        val forgetState = context.elnoviaState
        if (forgetState != null) {
          // scopesProtected is saved and then restored in finally, so a throwing callback or
          // creation cannot leave it set to true.
          val oldProtected = forgetState.scopesProtected
          forgetState.scopesProtected = true
          try {
            notifyForgotten(previousValue)
          } finally {
            forgetState.scopesProtected = oldProtected
          }
        } else {
          notifyForgotten(previousValue)
        }
      }
      val createState = context.elnoviaState
      if (createState != null) {
        val oldProtected = createState.scopesProtected
        createState.scopesProtected = true
        try {
          val created = mutableStateOf<Offset?>(null)
          val current = context.elnoviaState
          // onRemembered is not called at once but recorded as a side effect. When elnoviaState is
          // null, the callback is never recorded.
          if (created is RememberObserver && current != null) {
            current.recordSideEffect(ComposePointerInputModifiersBoxRemember1(created))
          }
          created
        } finally {
          createState.scopesProtected = oldProtected
        }
      } else {
        val created = mutableStateOf<Offset?>(null)
        val current = context.elnoviaState
        if (created is RememberObserver && current != null) {
          current.recordSideEffect(ComposePointerInputModifiersBoxRemember2(created))
        }
        created
      }
    }
    // The value is written back so that the next pass's value read, which follows the key read,
    // finds it.
    context.elnoviaState?.storeAny(remembered)
    @Suppress("UNCHECKED_CAST")
    val offsetState = remembered as MutableState<Offset?>
    RTexitScope(context)
    context.Box(
      Modifier
        .size(500.dp)
        .background(Color.LightGray)
        .pointerInput(Unit) {
          // Null means no tap has happened yet; each tap stores where it landed in the box.
          detectTapGestures { offset ->
            offsetState.value = offset
          }
        },
      contentAlignment = Alignment.Center,
      content = RTclosure(arrayOf<Any>(), PointerTapOffsetText(offsetState)))
  }
}

/**
 * Failures in onForgotten are logged and do not propagate to the remember logic.
 */
private fun notifyForgotten(value: RememberObserver) {
  try {
    value.onForgotten()
  } catch (throwable: Throwable) {
    RuntimeLogger.logger.error(throwable, "Failed to call onForgotten on $value")
  }
}

internal object PointerIconExamples : (ElnoviaContext) -> Unit {

    override operator fun invoke(context: ElnoviaContext) {
        RTenterScope(context, 619)
        // Column with all parameters but the content left at their defaults
        context.Column(content = RTclosure(arrayOf<Any?>(), ComposePointerInputModifiersExampleContent) as (ElnoviaContext) -> Unit)
        RTexitScope(context)
    }
}

/**
 * A box that shows the hand pointer while the pointer is over it, for as long as the checkbox is
 * checked.
 */
internal object ComposePointerInputModifiersExampleContent : (ElnoviaContext) -> Unit {
    override operator fun invoke(context: ElnoviaContext) = with(context) {
        val showHand = remember { mutableStateOf(true) }
        Checkbox(showHand.value, ComposePointerInputModifiersHandToggle(showHand), "Hand pointer")
        // The hover icon is chosen on each pass from showHand: true gives PointerIcon.Hand and
        // false gives PointerIcon.Default.
        Box(Modifier.size(100.dp).background(Color.Cyan).pointerHoverIcon(if (showHand.value) PointerIcon.Hand else PointerIcon.Default))
    }
}
