/*
 * Draws the warning button set: the large, regular and small warning renderers go, in that order,
 * to ButtonCombinations between scope entry and exit.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

object WarningButtonCombinations : Function1<ElnoviaContext, Unit> {
  override fun invoke(
    example: ElnoviaContext
  ) {
    RTenterScope(example, 0xa3)
    example.ButtonCombinations(LargeWarningButtonCombination, WarningButtonCombination, SmallWarningButtonCombination)
    RTexitScope(example)
  }
}
