package elnovia.ui.examples

import androidx.compose.runtime.getValue
import androidx.compose.runtime.noriaCollectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import elnovia.ElnoviaContext

internal val CounterExample: ElnoviaContext.() -> Unit = {
    val counterFlow = remember {
        flow {
            var value = 0
            while (true) {
                // Emits 0, 1, 2, … one value per second, never completing.
                emit(value++)
                delay(1000)
            }
        }
    }
    val counter by counterFlow.noriaCollectAsState(0)
    LinkWithDynamciText(counter)
}
