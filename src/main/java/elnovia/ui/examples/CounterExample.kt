/*
 * Two demo composables. The first builds a flow that counts up once per second, collects it into
 * state starting at 0, and passes the value to LinkWithDynamicText. The second keeps a click count
 * in local state and shows it under a button.
 */
package elnovia.ui.examples

import androidx.compose.runtime.getValue
import androidx.compose.runtime.noriaCollectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import elnovia.ElnoviaContext
import androidx.compose.foundation.layout.Column
import fleet.compose.theme.components.UiText
import elnovia.state

internal val CounterExample: ElnoviaContext.() -> Unit = {
    val counterFlow = remember {
        flow {
            var value = 0
            while (true) {
                // Post-increment emits 0, then 1 a second later, and so on; delay suspends, so the
                // endless loop does not block.
                emit(value++)
                delay(1000)
            }
        }
    }
    val counter by counterFlow.noriaCollectAsState(0)
    LinkWithDynamicText(counter)
}

/** A button that counts its clicks, and the count below it. */
object CounterButtonExample {
    fun ElnoviaContext.Compose() {
        // The count starts at 0, and the onClick lambda below writes to it.
        var counter by state { 0 }

        Column {
            UiButton(styleSubtleSecondary, onClick = { counter += 1 }) {
                UiText("✨ ")
                UiText("Update counter")
                UiText(" ✨")
            }
            UiText("Counter: $counter")
        }
    }
}
