@file:JvmName("ElnoviaFontKt")

package androidx.compose.ui.text.font

/** A font from the class path resource [resource]. */
fun Font(resource: String, weight: FontWeight = FontWeight.Normal): Font =
  androidx.compose.ui.text.platform.Font(resource, weight)
