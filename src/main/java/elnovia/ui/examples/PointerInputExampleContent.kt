/*
 * Emits a Column whose content is PointerInputColumnContent, wrapped in an RTclosure with no
 * captured values, between enter and exit scope calls.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

object PointerInputExampleContent : (ElnoviaContext) -> Unit {

    public override operator fun invoke(example: ElnoviaContext) {
        RTenterScope(example, 663)
        example.Column(
            content = RTclosure(emptyArray(), PointerInputColumnContent),
        )
        RTexitScope(example)
    }
}
