/*
 * Registers five titled examples in a Gallery. Each content lambda runs with an ElnoviaContext
 * receiver and calls one of the private extensions below. Each extension forwards to another
 * example function, passing the context along where that function takes it.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import elnovia.ElnoviaContext

object ComposeModifiersGallery : (Gallery) -> Unit {
  override fun invoke(gallery: Gallery) {
    gallery.example("Compose Shadow Example", content = { ComposeShadowExample() })
    gallery.example("Compose Outset", content = { ComposeOutsetExample() })
    gallery.example("Compose Outline Example", content = { ComposeOutlineExample() })
    gallery.example("Compose Surface Example", content = { ComposeSurfaceExample() })
    // Here the receiver is the ElnoviaContext itself, which is handed straight to the object's
    // invoke.
    gallery.example("Compose Conditional Modifiers", content = { ComposeConditionalModifiersExample(this) })
  }
}

private fun ElnoviaContext.ComposeShadowExample() = ModifiersColumnExample(this)

private fun ElnoviaContext.ComposeOutsetExample() = ModifiersBorderExample(this)

private fun ElnoviaContext.ComposeOutlineExample() = ComposeModifiersExample()

private fun ElnoviaContext.ComposeSurfaceExample() = ComposeModifiersColumnBlock(this)
