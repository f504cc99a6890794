/*
 * Bridges several Material controls to plain code. Each public function passes its arguments
 * through emit to a private composable, which calls the Material component at the current place in
 * the composition.
 */
@file:JvmName("ElnoviaMaterialKt")

package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import elnovia.ElnoviaContext
import elnovia.impl.emit

/**
 * The slider runs over 0 to 1 by default; the caller must feed each new value from onValueChange
 * back in as value.
 */
fun ElnoviaContext.Slider(value: Float, onValueChange: (Float) -> Unit, valueRange: ClosedFloatingPointRange<Float> = 0f..1f) =
  emit { SliderOf(value, onValueChange, valueRange) }

/**
 * The checked state is not kept here: the caller passes it each time and updates it in
 * onCheckedChange.
 */
fun ElnoviaContext.Checkbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit) = emit { CheckboxOf(checked, onCheckedChange) }

/**
 * Shows a string with Material's Text, which takes its style from the theme.
 */
fun ElnoviaContext.Text(text: String, modifier: Modifier = Modifier) = emit { TextOf(text, modifier) }

/**
 * Controlled like the slider: the caller stores the text from onValueChange and passes it back as
 * value.
 */
fun ElnoviaContext.TextField(value: String, onValueChange: (String) -> Unit) = emit { TextFieldOf(value, onValueChange) }

@Composable
private fun SliderOf(value: Float, onValueChange: (Float) -> Unit, valueRange: ClosedFloatingPointRange<Float>) =
  Slider(value, onValueChange, valueRange = valueRange)

@Composable
private fun CheckboxOf(checked: Boolean, onCheckedChange: (Boolean) -> Unit) = Checkbox(checked, onCheckedChange)

@Composable
private fun TextOf(text: String, modifier: Modifier) = Text(text, modifier)

@Composable
private fun TextFieldOf(value: String, onValueChange: (String) -> Unit) = TextField(value, onValueChange)
