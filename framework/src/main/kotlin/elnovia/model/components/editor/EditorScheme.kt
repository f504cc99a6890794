package elnovia.model.components.editor

/** The name of a set of text attributes of the editor's colour scheme. */
data class TextAttributesKey(val name: String)

/** The keys of the editor's colour scheme. */
object editorScheme {
  val deprecated = TextAttributesKey("deprecated")
}
