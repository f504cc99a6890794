/*
 * Builds an example row that pairs a fixed-width caption with a Snippet. The Snippet's header
 * carries a title, a file-type icon and four action buttons, and its body is a very long text. The
 * function is an extension on ElnoviaRowScope, so it can only run inside such a row, where it
 * emits the caption and then the Snippet as siblings.
 */
package elnovia.ui.examples

import androidx.compose.foundation.layout.ElnoviaRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fleet.compose.theme.ThemeKey
import fleet.compose.theme.components.UiText
import fleet.compose.theme.components.snippets.Snippet
import fleet.compose.theme.text.NoriaParagraphStyle

/**
 * Takes no parameters: everything shown is hard-coded, and the receiver scope is passed on to each
 * of the four button factories.
 */
@ElnoviaLocalComposable
@Suppress("FunctionName")
fun ElnoviaRowScope.TitleAndFourButtonsRow() {
    // The 160.dp width matches the caption in the other example rows, so captions keep the same
    // size whichever row they are in.
    UiText("Title and 4 buttons",
      modifier = Modifier.width(160.dp))
    // Each action is a lambda that passes the row receiver to a button factory and then invokes
    // the value it returns. The receiver is named explicitly with this@TitleAndFourButtonsRow
    // because a bare this inside the lambda need not mean that scope. The content lambda ignores
    // both its arguments, and its text uses the multiline paragraph style with 4.dp padding, so
    // the body is far larger than the header.
    Snippet(
      title = "Header",
      actions = listOf({ SettingsIconGhostButton(this@TitleAndFourButtonsRow)() }, { SettingsIconGhostButtonAgain(this@TitleAndFourButtonsRow)() }, { AcceptGhostButton(this@TitleAndFourButtonsRow)() },
        { RejectGhostButton(this@TitleAndFourButtonsRow)() }),
      icon = ThemeKey("icons.file-types.kotlin")
    ) { _, _ ->
      UiText("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas dictum metus pharetra felis ultrices suscipit. Quisque quis nisl egestas, viverra eros quis, pellentesque massa. Aliquam et sapien lobortis, mattis ligula et, bibendum sapien. Sed convallis sit amet quam a tincidunt. Phasellus mattis dignissim augue at dictum. Donec fringilla pellentesque lorem, non congue nibh auctor sed. Sed accumsan quam vitae eros cursus, et feugiat sapien eleifend. Integer leo ex, porttitor non condimentum ut, tincidunt ac lorem. Maecenas id nisi erat. Aliquam ultricies iaculis dolor, a ultrices ante convallis in. Interdum et malesuada fames ac ante ipsum primis in faucibus. Suspendisse potenti. Suspendisse potenti. Pellentesque eu nibh mattis, sollicitudin neque ut, semper erat. Sed massa tortor, suscipit id nisl vitae, auctor placerat quam. Vestibulum a justo pharetra quam aliquam ornare. Fusce sed dui leo. Aliquam mauris lorem, accumsan quis lorem in, dapibus facilisis diam. Fusce lectus tellus, tempus eget risus ac, dapibus volutpat nunc. Etiam nec orci laoreet, viverra quam in, commodo est. Class aptent taciti sociosqu ad litora torquent per conubia nostra, per inceptos himenaeos. Aliquam erat volutpat. Curabitur viverra dignissim tempor. In molestie mollis risus sit amet malesuada. Vestibulum lectus odio, porttitor in venenatis ut, pellentesque ac tortor. Integer ultrices quam vel lacus porttitor auctor. Suspendisse potenti. Nunc consequat tellus at tellus aliquet, quis dapibus velit cursus. Praesent porttitor lorem ac risus euismod, in vulputate risus venenatis. Pellentesque tristique condimentum quam a venenatis. Integer vel placerat velit. Sed euismod sodales felis in commodo. Vivamus ac dolor imperdiet, commodo nisl vel, posuere mauris. Nam id enim vitae est fermentum tincidunt eu et leo. Suspendisse tincidunt varius placerat. Fusce consectetur purus id elit rhoncus, nec facilisis est venenatis. Vestibulum eget interdum erat. Quisque tempus tortor ac elit elementum, quis tristique urna tempor. Donec nec mattis est. Mauris quis fermentum tellus, ac maximus sapien. Duis cursus nisl sit amet facilisis gravida. Curabitur non dictum neque. Aenean vestibulum nunc sed massa lacinia maximus. In sit amet nulla nec dolor pretium semper at sed elit. Mauris euismod congue facilisis. Duis id odio at nibh porttitor ornare. Mauris tempor eleifend felis eu porttitor. Sed nec rutrum tortor, mollis pulvinar nisl. Pellentesque id tempus dolor, in mattis est. Nulla id justo non mi dignissim tristique interdum ut neque. Quisque lectus augue, eleifend et sagittis non, dapibus in libero. Nam eleifend elit eu turpis efficitur fringilla. Nunc convallis aliquam auctor. Duis turpis ex, gravida et nulla ac, finibus sollicitudin purus. Praesent eget semper dolor. Nam vitae neque vitae neque vulputate molestie.",
        paragraphStyle = NoriaParagraphStyle.multiline,
        modifier = Modifier.padding(4.dp))
    }
  }
