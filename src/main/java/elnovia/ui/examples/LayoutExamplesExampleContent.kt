/*
 * Builds the example screen as one full-width Column whose children come from
 * LayoutExamplesColumnContent, wrapped by RTclosure with an empty argument array. invoke takes an
 * ElnoviaContext directly, so unlike the other content objects it needs no cast.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope
import elnovia.impl.RTclosure

internal object LayoutExamplesExampleContent: (ElnoviaContext) -> Unit {
    override fun invoke(context: ElnoviaContext): Unit = context.exampleContent()
    private fun ElnoviaContext.exampleContent() {
        this.RTenterScope(972)
        Column(Modifier.fillMaxWidth(), propagateMinConstraints = true, content = RTclosure(arrayOf<Any?>(), LayoutExamplesColumnContent),)
        this.RTexitScope()
    }
    }
