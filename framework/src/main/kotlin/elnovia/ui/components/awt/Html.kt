/*
 * html emits a composable that lays out HTML text with a read-only Swing editor pane and shows it
 * as a bitmap. The composable paints the pane at the available width and scales it by the screen
 * density. Taps are mapped back into the pane's document to find a link, which the window manager
 * opens.
 */
package elnovia.ui.components.awt

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import elnovia.ElnoviaContext
import elnovia.impl.emit
import elnovia.ui.loop.getWindowManager
import elnovia.windowManagement.api.WindowManager
import java.awt.RenderingHints
import java.awt.geom.Point2D
import java.awt.image.BufferedImage
import javax.swing.JEditorPane
import javax.swing.text.AttributeSet
import javax.swing.text.html.HTML
import javax.swing.text.html.HTMLDocument
import javax.swing.text.html.HTMLEditorKit

/**
 * [text] laid out and drawn by Swing's HTML support, with the rules of [startStyleSheet] over its
 * defaults, as wide as the room given. [renderBlock] gets the pane before it is drawn. A click on a
 * link opens it in the default browser.
 */
fun ElnoviaContext.html(text: String, startStyleSheet: String? = null, renderBlock: (JEditorPane) -> Unit) {
  // The window manager is read here, in the caller's context, and captured so the tap handler can
  // use it later.
  val windowManager = getWindowManager()
  emit { HtmlOf(text, startStyleSheet, renderBlock, windowManager) }
}

@Composable
private fun HtmlOf(text: String, styleSheet: String?, renderBlock: (JEditorPane) -> Unit, windowManager: WindowManager) {
  // The pane is rebuilt only when the text or style sheet changes, and a new renderBlock alone
  // does not rebuild it.
  val pane = remember(text, styleSheet) {
    JEditorPane().apply {
      val kit = HTMLEditorKit()
      editorKit = kit
      // The document carrying the rule is installed before the text is assigned, so the text is
      // parsed into it.
      document = (kit.createDefaultDocument() as HTMLDocument).also { if (styleSheet != null) it.styleSheet.addRule(styleSheet) }
      isEditable = false
      isOpaque = false
      this.text = text
    }
  }
  val density = LocalDensity.current.density
  BoxWithConstraints(Modifier.fillMaxWidth()) {
    // The width is taken in dp, so a 1200 px maximum at density 2 gives 600, and 600 is used when
    // the width is unbounded.
    val width = if (constraints.hasBoundedWidth) (constraints.maxWidth / density).toInt() else 600
    // renderBlock runs on every repaint, each time the pane, width or density changes.
    val image = remember(pane, width, density) {
      renderBlock(pane)
      // The pane is first sized very tall so it wraps at the width, and its preferred height is
      // then the wrapped height.
      pane.setSize(width, Short.MAX_VALUE.toInt())
      pane.setSize(width, pane.preferredSize.height)
      // The bitmap is in pixels, so a width of 600 at density 2 gives 1200, and the height is kept
      // at least 1 so the image can be created.
      val image = BufferedImage((width * density).toInt(), (pane.height * density).toInt().coerceAtLeast(1), BufferedImage.TYPE_INT_ARGB)
      val graphics = image.createGraphics()
      graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
      // The pane paints in dp units, and this scale maps them onto the pixel bitmap.
      graphics.scale(density.toDouble(), density.toDouble())
      pane.paint(graphics)
      graphics.dispose()
      image.toComposeImageBitmap()
    }
    Image(
      image,
      null,
      Modifier.size(width.dp, pane.height.dp).pointerInput(pane) {
        detectTapGestures { offset ->
          val document = pane.document as HTMLDocument
          // Tap offsets are in pixels and are divided by density to get back to pane coordinates
          // before the document position is looked up.
          val element = document.getCharacterElement(pane.viewToModel2D(Point2D.Float(offset.x / density, offset.y / density)))
          // Link attributes sit on the character element under the A tag, so plain text yields no
          // href.
          val href = (element.attributes.getAttribute(HTML.Tag.A) as? AttributeSet)?.getAttribute(HTML.Attribute.HREF) as? String
          // A link whose scheme no program on the machine takes opens nothing.
          if (href != null) runCatching { windowManager.openInDefaultBrowser(href) }
        }
      },
    )
  }
}
