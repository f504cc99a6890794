/*
 * Renders a text line showing the latest integer collected from the given flow, starting from 0
 * until the first value arrives.
 */
package elnovia.ui.examples

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.noriaCollectAsState
import kotlinx.coroutines.flow.Flow
import elnovia.ElnoviaContext

class CollectAsStateExample(
  private val numbersFlow: Flow<Int>
) : (ElnoviaContext) -> Unit {
  override operator fun invoke(
    example: ElnoviaContext
  ) {
    val counter by numbersFlow.noriaCollectAsState(example, 0)
    example.BasicText("Counter: $counter")
  }
}
