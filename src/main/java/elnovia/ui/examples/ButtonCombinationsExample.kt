/*
 * Passes the large, regular and small button combination objects to ButtonCombinations as one
 * array, in that order.
 */
package elnovia.ui.examples

import elnovia.ElnoviaContext

object ButtonCombinationsExample : (ElnoviaContext) -> Unit {
  override fun invoke(example: ElnoviaContext) {
    example.ButtonCombinations(arrayOf(
      LargeButtonCombination,
      ButtonCombination,
      SmallButtonCombination
    ))
  }
}
