package fleet.compose.theme.ai

import androidx.compose.ui.graphics.Color
import fleet.compose.theme.components.ButtonStyle
import fleet.compose.theme.components.SplitButtonStyle

/** The colours of the AI features' buttons. */
fun aiButtonStyle(): ButtonStyle = ButtonStyle(Color(0xFF8B5CF6), Color.White, Color(0xFF8B5CF6))

fun AiSplitButtonStyle(): SplitButtonStyle = aiButtonStyle()
