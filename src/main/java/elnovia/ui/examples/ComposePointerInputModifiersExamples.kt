package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery

/**
 * Each call registers one titled example on the given gallery. Its content receives a ElnoviaContext
 * when shown.
 */
fun ComposePointerInputModifiersExamples(gallery: Gallery) {
    gallery.example("Toggleable", content = ToggleableExample)
    gallery.example("Pointer Icon", content = PointerIconExamples)
    gallery.example("Chained Modifiers on a Single Node", content = ChainedModifiersOnSingleNode)
    gallery.example("Click Combined with Long Click and/or Double Click", content = ClickCombinedWithLongClick)
    gallery.example("Nested Clickables", content = NestedClickables)
    gallery.example("Click", content = Click)
    gallery.example("Pressed State via Interaction Source", content = PressedStateViaInteractionSource)
    gallery.example("Hover State via Interaction Source", content = HoverStateViaInteractionSource)
    // This is a function reference because PressedAndHoveredExample is a top-level function, not a
    // value like the other entries.
    gallery.example("Pressed and Hovered States via Interaction Source and Indication", content = ::PressedAndHoveredExample)
    gallery.example("Tap", content = Tap)
    gallery.example("Draggable", content = Draggable)
    gallery.example("Event Propagation", content = EventPropagation)
    gallery.example("Draggable with Elnovia Overlay", content = DraggableWithElnoviaOverlay)
    gallery.example("Draggable Elnovia Overlay", content = DraggableElnoviaOverlay)
    gallery.example("Enter on Appearance Below Cursor", content = EnterOnAppearanceBelowCursor)
}
