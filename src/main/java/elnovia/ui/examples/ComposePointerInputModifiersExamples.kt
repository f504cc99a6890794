/*
 * Fills a gallery with pointer-input demos, each pairing a title with content that runs against an
 * ElnoviaContext. Most entries are private vals that alias or wrap example code defined elsewhere.
 * The wrappers adapt differently shaped entry points (plain calls, calls passing this, with(...) {
 * emit() }) to one lambda type. The two entries built inline each remember a mutable offset state.
 * Each shares that state between a gesture-handling box and content that reads it, so a write in
 * one makes Compose recompose the other.
 */
package elnovia.ui.examples

import fleet.compose.theme.components.gallery.Gallery
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.ui.layout.MainOverlayHost
import elnovia.ui.layout.overlay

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
    // Function reference: PressedAndHoveredExample takes the context as an ordinary parameter, and
    // Kotlin lets that type stand where the receiver lambdas used elsewhere are expected.
    gallery.example("Pressed and Hovered States via Interaction Source and Indication", content = ::PressedAndHoveredExample)
    gallery.example("Tap", content = Tap)
    gallery.example("Draggable", content = Draggable)
    gallery.example("Event Propagation", content = EventPropagation)
    gallery.example("Draggable with Elnovia Overlay", content = DraggableWithElnoviaOverlay)
    gallery.example("Draggable Elnovia Overlay", content = DraggableElnoviaOverlay)
    gallery.example("Enter on Appearance Below Cursor", content = EnterOnAppearanceBelowCursor)
}

/**
 * Assigned without a wrapper, so the referenced value must already have a shape that
 * gallery.example accepts as content.
 */
private val ToggleableExample = ComposePointerInputModifiersColumnExample

private val ChainedModifiersOnSingleNode: ElnoviaContext.() -> Unit = { ComposePointerInputModifiersExample3() }

private val ClickCombinedWithLongClick: ElnoviaContext.() -> Unit = { ComposePointerInputModifiersExample4() }

private val NestedClickables = PointerInputColumnExample

/**
 * with brings the object's members into scope, so emit resolves against it while this still refers
 * to the context.
 */
private val Click: ElnoviaContext.() -> Unit = { with(ClickColorBoxExample) { emit() } }

private val PressedStateViaInteractionSource: ElnoviaContext.() -> Unit = { with(PressedBoxColumn) { emit() } }

private val HoverStateViaInteractionSource = ComposePointerInputModifiersExample8

private val Tap = ComposePointerInputModifiersExample

private val Draggable: ElnoviaContext.() -> Unit = { PointerInputDragExample() }

/**
 * This example takes the context as an explicit argument rather than as a receiver, so it is
 * passed this.
 */
private val EventPropagation: ElnoviaContext.() -> Unit = { ComposePointerInputModifiersExample12(this) }

// The grey box's drag moves the red square that the overlay draws at the box's corner.
private val DraggableWithElnoviaOverlay: ElnoviaContext.() -> Unit = {
    Column {
        // Remembered so the drag offset survives recomposition; the overlay and the box share this
        // single instance.
        val offset = remember { mutableStateOf(Offset.Zero) }
        // Both factories return content lambdas that are invoked at once with the current
        // receiver, so the overlay and box contents compose here.
        Box(Modifier.overlay(MainOverlayHost) { ComposePointerInputModifiersOverlay(offset)(this) }) {
            ComposePointerInputModifiersBox(offset)(this)
        }
    }
}

private val DraggableElnoviaOverlay = PointerInputExampleContent

// A click on the grey box puts a blocking box under the cursor.
private val EnterOnAppearanceBelowCursor: ElnoviaContext.() -> Unit = {
    Column {
        // Stays null until the first tap, and each later tap overwrites it with the tap position
        // relative to the box.
        val offset = remember { mutableStateOf<Offset?>(null) }
        // Keying pointerInput on Unit keeps one gesture-detection coroutine for the box's lifetime
        // instead of restarting it on recomposition.
        Box(
            Modifier.size(500.dp).background(Color.LightGray).pointerInput(Unit) { detectTapGestures { offset.value = it } },
            content = OffsetBlockerBox(offset),
        )
    }
}
