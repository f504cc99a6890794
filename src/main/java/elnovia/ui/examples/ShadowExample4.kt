/*
 * Draws a fixed-size white box carrying two stacked dropShadow layers beside a column of controls
 * that edit every value those layers and the box's corner use. Each setting lives in a
 * mutableStateOf holder created through the context's remember. Composition reads the holders into
 * the modifiers and labels, and the slider and text field callbacks write new values back. Colors
 * stay strings and go to dropShadow exactly as typed.
 */
package elnovia.ui.examples

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import elnovia.ElnoviaContext
import elnovia.remember

// Two shadow layers on one box: a primary drop shadow and a border shadow

fun ElnoviaContext.ShadowExample4() {
    // Corner radius of the shadowed box
    val primaryBorderRadius = remember { mutableStateOf(4.dp) }

    // Primary shadow for depth - simulates drop shadow effect
    val primaryShadowColor = remember { mutableStateOf("#2D2D2D1F") }
    // Primary layer starts blurred by 24dp and pushed 8dp down with no sideways shift or spread;
    // the sliders below can change all of these.
    val primaryShadowBlurRadius = remember { mutableStateOf(24.dp) }
    val primaryShadowSpreadRadius = remember { mutableStateOf(0.dp) }
    val primaryShadowOffsetX = remember { mutableStateOf(0.dp) }
    val primaryShadowOffsetY = remember { mutableStateOf(8.dp) }

    // Border shadow - subtle outline for definition
    val borderShadowColor = remember { mutableStateOf("#2D2D2D33") }
    // Border layer starts with zero offset and spread, so it stays centred on the box. Only its
    // blur and color get controls below; spread and both offsets keep these starting values.
    val borderShadowBlurRadius = remember { mutableStateOf(1.dp) }
    val borderShadowSpreadRadius = remember { mutableStateOf(0.dp) }
    val borderShadowOffsetX = remember { mutableStateOf(0.dp) }
    val borderShadowOffsetY = remember { mutableStateOf(0.dp) }

    // Shadowed box with both layers, followed by the controls
    Row {

        // Modifier order puts both shadows before the background, and neither dropShadow call
        // receives the corner radius. Moving the radius slider therefore reshapes only the white
        // fill.
        Box(
            modifier = Modifier
                .size(220.dp)
                .dropShadow(
                    offsetX = primaryShadowOffsetX.value,
                    offsetY = primaryShadowOffsetY.value,
                    blurRadius = primaryShadowBlurRadius.value,
                    spreadRadius = primaryShadowSpreadRadius.value,
                    color = primaryShadowColor.value,
                )
                .dropShadow(
                    offsetX = borderShadowOffsetX.value,
                    offsetY = borderShadowOffsetY.value,
                    blurRadius = borderShadowBlurRadius.value,
                    spreadRadius = borderShadowSpreadRadius.value,
                    color = borderShadowColor.value,
                )
                .background(Color.White, RoundedCornerShape(primaryBorderRadius.value))
        ) {
            Text("Realistic multi-layer shadow simulation")
        }

        // Fixed 32dp gap between the preview box and the control column.
        Spacer(modifier = Modifier.width(32.dp))

        // Controls
        Column {
            // The outer .value reads the state and the inner one reads the Dp's float. toInt
            // truncates toward zero, so 12.7dp shows as 12.
            Text("Border Radius: ${primaryBorderRadius.value.value.toInt()}dp")
            // The slider works in plain floats from 0 to 32. Each change is turned back into Dp
            // before it is stored.
            Slider(
                value = primaryBorderRadius.value.value,
                onValueChange = { primaryBorderRadius.value = it.dp },
                valueRange = 0f..32f
            )

            Text("Primary Shadow Blur: ${primaryShadowBlurRadius.value.value.toInt()}dp", modifier = Modifier.padding(top = 16.dp))
            Slider(
                value = primaryShadowBlurRadius.value.value,
                onValueChange = { primaryShadowBlurRadius.value = it.dp },
                valueRange = 0f..100f
            )

            // This range runs below zero down to -20, so the spread can also be negative.
            Text("Primary Shadow Spread: ${primaryShadowSpreadRadius.value.value.toInt()}dp")
            Slider(
                value = primaryShadowSpreadRadius.value.value,
                onValueChange = { primaryShadowSpreadRadius.value = it.dp },
                valueRange = -20f..40f
            )

            // Both offset sliders span -50 to 50, so the primary layer can shift in either
            // direction on each axis.
            Text("Primary Shadow Offset X: ${primaryShadowOffsetX.value.value.toInt()}")
            Slider(
                value = primaryShadowOffsetX.value.value,
                onValueChange = { primaryShadowOffsetX.value = it.dp },
                valueRange = -50f..50f
            )

            Text("Primary Shadow Offset Y: ${primaryShadowOffsetY.value.value.toInt()}")
            Slider(
                value = primaryShadowOffsetY.value.value,
                onValueChange = { primaryShadowOffsetY.value = it.dp },
                valueRange = -50f..50f
            )

            Text("Primary Shadow Color", modifier = Modifier.padding(top = 16.dp))
            // Each keystroke is stored unchanged, so a half-typed color string reaches dropShadow
            // on the next read.
            TextField(
                value = primaryShadowColor.value,
                onValueChange = { primaryShadowColor.value = it }
            )

            Text("Border Shadow Blur: ${borderShadowBlurRadius.value.value.toInt()}dp", modifier = Modifier.padding(top = 16.dp))
            // Border blur is limited to 0–20, much tighter than the primary layer's 0–100.
            Slider(
                value = borderShadowBlurRadius.value.value,
                onValueChange = { borderShadowBlurRadius.value = it.dp },
                valueRange = 0f..20f
            )

            Text("Border Shadow Color", modifier = Modifier.padding(top = 8.dp))
            TextField(
                value = borderShadowColor.value,
                onValueChange = { borderShadowColor.value = it }
            )
        }
    }
}
