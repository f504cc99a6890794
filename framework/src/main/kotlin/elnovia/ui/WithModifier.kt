package elnovia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext

/** Applies [modifier] to the content's root: a fixed size is passed on, parent data and padding act on it. */
fun ElnoviaContext.withModifier(modifier: Modifier, content: ElnoviaContext.() -> Unit) =
  Box(modifier, propagateMinConstraints = true) { content() }
