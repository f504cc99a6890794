/*
 * Passes the large, regular and small dangerous button combination objects to ButtonCombinations
 * as one array, in that order.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext

object DangerousButtonCombinationsExample : (ElnoviaContext) -> Unit {
  override fun invoke(example: ElnoviaContext) {
    example.ButtonCombinations(arrayOf(
      LargeDangerousButtonCombination,
      DangerousButtonCombination,
      SmallDangerousButtonCombination
    ))
  }
}
