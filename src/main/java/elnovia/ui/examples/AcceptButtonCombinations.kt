/*
 * Draws the accept button set by passing three Function7 renderers, in large, regular and small
 * order, to ButtonCombinations between scope entry and exit.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

object AcceptButtonCombinations : Function1<ElnoviaContext, Unit> {
  override fun invoke(
    example: ElnoviaContext
  ) {
    RTenterScope(example, 0x9f)
    example.ButtonCombinations(LargeAcceptButtonCombination, AcceptButtonCombination, SmallAcceptButtonCombination)
    RTexitScope(example)
  }
}
