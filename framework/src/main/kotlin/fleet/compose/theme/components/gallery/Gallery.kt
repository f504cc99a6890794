package fleet.compose.theme.components.gallery

import androidx.compose.ui.unit.Dp
import elnovia.ElnoviaContext
import elnovia.ui.examples.Example as TitledExample

/** One titled example of a gallery: its body runs with a context, at [height] or up to [maxHeight] where given. */
class Example(val title: String, val height: Dp?, val maxHeight: Dp?, val content: ElnoviaContext.() -> Unit)

/** A named list of examples, with the source text they come from. */
class Gallery(val name: String, val sourceCode: () -> String) {
  val examples = mutableListOf<Example>()

  fun example(title: String, height: Dp? = null, maxHeight: Dp? = null, content: ElnoviaContext.() -> Unit) {
    examples += Example(title, height, maxHeight, content)
  }

  /** An example without a title, or with the one that an [TitledExample] body carries. */
  fun example(content: ElnoviaContext.() -> Unit) = example((content as? TitledExample)?.title?.invoke() ?: "", content = content)
}

fun gallery(name: String, sourceCode: () -> String, builder: Gallery.() -> Unit): Gallery =
  Gallery(name, sourceCode).apply(builder)
