package andel.editor

import andel.intervals.Intervals
import elnovia.model.components.editor.TextAttributesKey

/** An editor's text and the decorations tagged on it. */
data class SimpleEditorState(val text: String, val decorations: Intervals<Long, TextAttributesKey>)
