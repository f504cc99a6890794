package fleet.compose.theme.components.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable as composeClickable

/** Calls [onClick] when this node is clicked. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = composeClickable(onClick = onClick)
