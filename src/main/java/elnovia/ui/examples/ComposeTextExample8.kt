/*
 * Shows the same text three times: in the serif family, in the sans-serif family, and in a family
 * built from a font file read at runtime. The font bytes are read inside a flow, and the flow's
 * single emitted family is collected as state.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.noriaCollectAsState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.Font
import fleet.compose.theme.LocalResourceReader
import kotlinx.coroutines.flow.flow
import elnovia.ElnoviaContext

internal val ElnoviaUnit.ComposeTextExample8: (ElnoviaContext) -> Unit by
  Example(title = { "Text with different fonts" }) {
    val resourceReader = getCurrent(LocalResourceReader)

    // Starts with the default family until the font file has been read.
    val lobster by
        flow {
              val lobsterBytes = resourceReader.read("gallery/LobsterTwo-Regular.ttf")!!
              emit(
                  FontFamily(
                      Font(
                          "LobsterTwo-Regular",
                          lobsterBytes,
                      ),
                  ))
            }
            .noriaCollectAsState(FontFamily.Default)

    Column {
      BasicText("Hello World", style = TextStyle(fontFamily = FontFamily.Serif))
      BasicText("Hello World", style = TextStyle(fontFamily = FontFamily.SansSerif))
      // This is the only line that reads the collected state, so it is the one that redraws when
      // the loaded family arrives.
      BasicText("Hello World", style = TextStyle(fontFamily = lobster))
    }
  }
