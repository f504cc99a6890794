/*
 * Input handler that prints the item index it was built with on any event and returns CONTINUE, so
 * the event keeps propagating.
 */
package elnovia.ui.examples

import elnovia.model.Propagate
import elnovia.ui.events.HandlerScope
import elnovia.ui.events.InputEvent

internal class IndexPrintHandler(private val index: Int) : (HandlerScope, InputEvent) -> Propagate {
  override fun invoke(scope: HandlerScope, event: InputEvent): Propagate {
    println(index)
    return Propagate.CONTINUE
  }
}
