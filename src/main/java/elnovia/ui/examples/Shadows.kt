package elnovia.ui.examples

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.gallery.Gallery

/**
 * All examples share one 4.dp rounded shape, so the three shadow sizes are compared on identical
 * corners.
 */
val shadowExamples: Gallery.() -> Unit = {
    val shape = RoundedCornerShape(4.dp)
    example("Large Shadow") {
        ShadowExampleLarge(
            shape,
        )
    }
    example("Medium Shadow") {
        ShadowExampleMedium(
            shape,
        )
    }
    example("Small Shadow") {
        ShadowExampleSmall(
            shape,
        )
    }
    example("Playground") {
        ShadowPlayground()
    }
}
