package elnovia.ui.core

import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.impl.runPlain

/** A recomposition boundary: what [content] reads runs it again alone; it adds no layout node. */
fun ElnoviaContext.boundary(content: ElnoviaContext.() -> Unit) = emit { runPlain { content() } }
