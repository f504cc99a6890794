package elnovia.ui.examples

import kotlin.Unit
import kotlin.jvm.functions.Function1
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

object AcceptButtonCombinations : Function1<ElnoviaContext, Unit> {
  override fun invoke(
    example: ElnoviaContext
  ) {
    RTenterScope(example, 0x9f)
    // All three variants share one seven-argument signature, so ButtonCombinations can take them
    // interchangeably.
    example.ButtonCombinations(PlainButtonCombination, AcceptButtonCombination, SmallAcceptButtonCombination)
    RTexitScope(example)
  }
}
