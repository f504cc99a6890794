/*
 * Builds a "Snippets" gallery page of Snippet demos. snippetExamples registers four named
 * examples. Three of them delegate to private ElnoviaContext extensions that stack Rows of Snippet
 * calls in a Column, while the sizes example is built inline. Each Snippet gets a title string,
 * sometimes a SnippetStyle, and a content lambda taking two arguments that most examples ignore.
 * The helpers compile only where an ElnoviaContext receiver is in scope, so the example blocks
 * must provide one.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.gallery.Gallery
import fleet.compose.theme.components.gallery.gallery
import fleet.compose.theme.components.snippets.Snippet
import fleet.compose.theme.components.snippets.SnippetStyle
import fleet.compose.theme.text.NoriaParagraphStyle
import elnovia.ElnoviaContext

/**
 * The second argument is whatever ElnoviaExamples.sourceCodeForFile returns for the literal
 * "Snippets.kt", so renaming this file means changing that string too; examples are registered in
 * the order written.
 */
fun snippetExamples(): Gallery = gallery("Snippets", ElnoviaExamples.sourceCodeForFile("Snippets.kt")) {
  example("Snippet Styles") { SnippetStylesExample() }
  example("Snippet Headers") { SnippetHeadersExample() }
  example("Snippet Footers") { SnippetFootersExample() }
  example("Snippet Sizes") {
    // The 32.dp gaps keep the size cases apart, and the cases stack top to bottom in the order
    // they appear.
    Column(verticalArrangement = Arrangement.spacedBy(32.dp)) {
      Row {
        minSizeRowContent()
      }
      Row {
        // The same 86.dp label width is used in both labelled rows, so their snippets start at the
        // same horizontal offset.
        UiText("Max width", modifier = Modifier.width(86.dp))
        // This is the only content lambda here that uses both arguments, passing width and hovered
        // on to paragraphSnippetContent.
        Snippet("Test snippet") { width, hovered ->
          paragraphSnippetContent(width, hovered)
        }
      }
      Row {
        UiText("Max height", modifier = Modifier.width(86.dp))
        // The content ignores both arguments and renders one very long multiline paragraph with
        // 4.dp padding, so this row shows how the snippet handles tall content.
        Snippet("Test snippet") { _, _ ->
          UiText(
            """Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit. Quisque quis nisl egestas, viverra eros quis, pellentesque massa. Aliquam et sapien lobortis, mattis ligula et, bibendum sapien. Sed convallis sit amet quam a tincidunt. Phasellus mattis dignissim augue at dictum. Donec fringilla pellentesque lorem, non congue nibh auctor sed. Sed accumsan quam vitae eros cursus, et feugiat sapien eleifend. Integer leo ex, porttitor non condimentum ut, tincidunt ac lorem. Maecenas id nisi erat. Aliquam ultricies iaculis dolor, a ultrices ante convallis in. Interdum et malesuada fames ac ante ipsum primis in faucibus. Suspendisse potenti. Suspendisse potenti. Pellentesque eu nibh mattis, sollicitudin neque ut, semper erat. Sed massa tortor, suscipit id nisl vitae, auctor placerat quam. Vestibulum a justo pharetra quam aliquam ornare. Fusce sed dui leo. Aliquam mauris lorem, accumsan quis lorem in, dapibus facilisis diam. Fusce lectus tellus, tempus eget risus ac, dapibus volutpat nunc. Etiam nec orci laoreet, viverra quam in, commodo est. Class aptent taciti sociosqu ad litora torquent per conubia nostra, per inceptos himenaeos. Aliquam erat volutpat. Curabitur viverra dignissim tempor. In molestie mollis risus sit amet malesuada. Vestibulum lectus odio, porttitor in venenatis ut, pellentesque ac tortor. Integer ultrices quam vel lacus porttitor auctor. Suspendisse potenti. Nunc consequat tellus at tellus aliquet, quis dapibus velit cursus. Praesent porttitor lorem ac risus euismod, in vulputate risus venenatis. Pellentesque tristique condimentum quam a venenatis. Integer vel placerat velit. Sed euismod sodales felis in commodo. Vivamus ac dolor imperdiet, commodo nisl vel, posuere mauris. Nam id enim vitae est fermentum tincidunt eu et leo. Suspendisse tincidunt varius placerat. Fusce consectetur purus id elit rhoncus, nec facilisis est venenatis. Vestibulum eget interdum erat. Quisque tempus tortor ac elit elementum, quis tristique urna tempor. Donec nec mattis est. Mauris quis fermentum tellus, ac maximus sapien. Duis cursus nisl sit amet facilisis gravida. Curabitur non dictum neque. Aenean vestibulum nunc sed massa lacinia maximus. In sit amet nulla nec dolor pretium semper at sed elit. Mauris euismod congue facilisis. Duis id odio at nibh porttitor ornare. Mauris tempor eleifend felis eu porttitor. Sed nec rutrum tortor, mollis pulvinar nisl. Pellentesque id tempus dolor, in mattis est. Nulla id justo non mi dignissim tristique interdum ut neque. Quisque lectus augue, eleifend et sagittis non, dapibus in libero. Nam eleifend elit eu turpis efficitur fringilla. Nunc convallis aliquam auctor. Duis turpis ex, gravida et nulla ac, finibus sollicitudin purus. Praesent eget semper dolor. Nam vitae neque vitae neque vulputate molestie.""",
            modifier = Modifier.padding(4.dp),
            paragraphStyle = NoriaParagraphStyle.multiline
          )
        }
      }
      // snippetExamplesColumn is called straight inside the Column, not wrapped in a Row like the
      // cases above it.
      snippetExamplesColumn()
    }
  }
}

/**
 * Gives each SnippetStyle value, DEFAULT, POSITIVE, DANGEROUS and AI, its own row with identical
 * title and text, so only the style differs between rows. Unlike the other two sections, this
 * Column passes no spacing argument.
 */
private fun ElnoviaContext.SnippetStylesExample() {
  Column {
    Row {
      Snippet("Test snippet", style = SnippetStyle.DEFAULT) { _, _ ->
        UiText(
          "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
          paragraphStyle = NoriaParagraphStyle.multiline,
          modifier = Modifier.padding(4.dp))
      }
    }
    Row {
      Snippet("Test snippet", style = SnippetStyle.POSITIVE) { _, _ ->
        UiText(
          "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
          paragraphStyle = NoriaParagraphStyle.multiline,
          modifier = Modifier.padding(4.dp))
      }
    }
    Row {
      Snippet("Test snippet", style = SnippetStyle.DANGEROUS) { _, _ ->
        UiText(
          "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
          paragraphStyle = NoriaParagraphStyle.multiline,
          modifier = Modifier.padding(4.dp))
      }
    }
    Row {
      Snippet("Test snippet", style = SnippetStyle.AI) { _, _ ->
        UiText(
          "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit.",
          paragraphStyle = NoriaParagraphStyle.multiline,
          modifier = Modifier.padding(4.dp))
      }
    }
  }
}

/**
 * Header variants, one per row, with 16.dp between rows. The "Only title" label uses a 160.dp
 * width rather than the 86.dp used for the size labels.
 */
private fun ElnoviaContext.SnippetHeadersExample() {
  Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
    Row {
      UiText("Only title", modifier = Modifier.width(160.dp))
      Snippet("Header") { _, _ ->
        UiText("Test", modifier = Modifier.padding(4.dp))
      }
    }
    TitleAndIconRow()
    TitleIconProgressRow()
    // TitleIconAndHintRow and TitleAndOneButtonRow are passed as values to Row's content parameter
    // rather than called, so each must match Row's content lambda type.
    Row(content = TitleIconAndHintRow)
    Row(content = TitleAndOneButtonRow)
    Row { TitleAndFourButtonsRow() }
    Row { TitleLargerThanContentRow() }
    Row { TitleSmallerThanContentRow() }
    // NoHeaderRow is used twice, once wrapped in a Row and once placed straight in the Column, so
    // any change to it shows up in both places.
    Row { NoHeaderRow() }
    NoHeaderRow()
    CustomHeaderRow()
  }
}

/**
 * SnippetFooterExamples is called directly in the Column, while the two footer-position cases are
 * each wrapped in their own Row, with 16.dp between entries.
 */
private fun ElnoviaContext.SnippetFootersExample() {
  Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
    SnippetFooterExamples()
    Row { FooterUnderContentRow() }
    Row { FooterUnderHeaderRow() }
  }
}
