package elnovia.ui.examples

import androidx.compose.foundation.layout.Row
import elnovia.ElnoviaContext
import elnovia.impl.RTclosure
import elnovia.impl.RTenterScope
import elnovia.impl.RTexitScope

/**
 * Entry point of the text-alignment demo. An outer Row has ComposeTextRowWithColumn as its
 * content.
 */
internal object `ComposeTextRowExample` : (ElnoviaContext) -> Unit {
    override operator fun invoke(`$context`: ElnoviaContext) {
        RTenterScope(`$context`, 0x000002D0)
        `$context`.Row(
            content =
                RTclosure(arrayOf(), ComposeTextRowWithColumn)
        )
        RTexitScope(`$context`)
    }
}
