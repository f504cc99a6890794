package fleet.compose.theme.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.loadSvgPainter
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import fleet.compose.theme.LocalResourceReader
import fleet.compose.theme.ThemeKey

/**
 * The theme's icon [key] ("icons.a.b" is the SVG file icons/a/b.svg), drawn at [size] and at the
 * current density; [colorPatches] give new fills to the icon's shapes by their ids.
 */
fun ElnoviaContext.Icon(
  key: ThemeKey<String>,
  size: DpSize = DpSize(16.dp, 16.dp),
  modifier: Modifier = Modifier,
  colorPatches: Map<String, Color> = emptyMap(),
) = emit { IconOf(key, size, modifier, colorPatches) }

@Composable
private fun IconOf(key: ThemeKey<String>, size: DpSize, modifier: Modifier, colorPatches: Map<String, Color>) =
  IconImage(key, size, modifier, colorPatches)

/** The icon [key] as the components draw it. */
@Composable
internal fun IconImage(key: ThemeKey<String>, size: DpSize, modifier: Modifier, colorPatches: Map<String, Color>) {
  val reader = LocalResourceReader.current
  val density = LocalDensity.current
  val painter = remember(key, colorPatches, density) {
    val svg = reader.read(key.name.replace('.', '/') + ".svg")?.decodeToString() ?: return@remember null
    val patched = colorPatches.entries.fold(svg) { text, (id, color) ->
      text.replace(Regex("id=\"$id\" fill=\"#[0-9A-Fa-f]{6}\""), "id=\"$id\" fill=\"#%06X\"".format(color.toArgb() and 0xFFFFFF))
    }
    loadSvgPainter(patched.byteInputStream(), density)
  }
  if (painter != null) Image(painter, key.name, modifier.size(size))
}
